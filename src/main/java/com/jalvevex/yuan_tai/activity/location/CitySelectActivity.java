/*
 * Shows a plain list of the cities where service is available and returns the tapped name to the
 * caller. onCreate builds the ListView and an adapter over mCityNames, then requests the city
 * list. The reply arrives in getResult with type 205, is parsed with Gson, appended to mCityNames,
 * and the adapter is refreshed. A tap puts the name under LOCCITY in the result Intent and
 * finishes the activity.
 */
package com.jalvevex.yuan_tai.activity.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalvevex.yuan_tai.activity.base.BaseFragmentActivity;
import com.jalvevex.yuan_tai.activity.base.IntentBundleKey;
import com.jalvevex.yuan_tai.bean.CityBean;
import com.jalvevex.yuan_tai.network.AppClient;
import com.jalvevex.yuan_tai.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择: 列出已开通服务的城市, 点击后返回所选城市
 */
public class CitySelectActivity extends BaseFragmentActivity {

    /**
     * The backing list is shared with the adapter and changed in place, so new names show after
     * notifyDataSetChanged.
     */
    private List<String> mCityNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView cityLv = new ListView(this);
        setContentView(cityLv);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mCityNames);
        cityLv.setAdapter(mAdapter);
        cityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes mCityNames directly because the adapter shows that same
                // list in the same order.
                intent.putExtra(IntentBundleKey.LOCCITY, mCityNames.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        AppClient.getCitysList(this);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        if (type == 205) {
            try {
                CityBean cityBean = new Gson().fromJson(result, CityBean.class);
                // Names are appended after any that are already present.
                for (int j = 0; j < cityBean.getData().size(); j++) {
                    mCityNames.add(cityBean.getData().get(j).getName());
                }
                mAdapter.notifyDataSetChanged();
            } catch (JsonSyntaxException e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
