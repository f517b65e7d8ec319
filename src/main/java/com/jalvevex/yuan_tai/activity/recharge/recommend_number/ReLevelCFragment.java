/*
 * Shows a pull-to-refresh list of level "3" recommendation records, requested ten per page through
 * postRecommendAwardsDetailAPI and parsed in getResult for result type 225. onCreateView binds the
 * view, registers with EventBus, caches the user and attaches the adapter. setUserVisibleHint
 * requests page one on every visible report, pull down does the same, and pull up asks for the
 * next page while rows are fewer than the server count. The count is used only for paging here,
 * and the response text is rewritten before parsing.
 */
package com.jalvevex.yuan_tai.activity.recharge.recommend_number;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.adpter.LevelNumberAdapter;
import com.jalvevex.yuan_tai.bean.EventBean;
import com.jalvevex.yuan_tai.bean.RecommendNumberDetailBean;
import com.jalvevex.yuan_tai.bean.User;
import com.jalvevex.yuan_tai.fragment.BaseFragment;
import com.jalvevex.yuan_tai.util.LogsUtil;
import com.jalvevex.yuan_tai.util.SharePreferenceUtils;
import com.jalvevex.yuan_tai.util.ToastUtil;
import com.umeng.socialize.utils.Log;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReLevelCFragment extends BaseFragment {

    private View view;
    @BindView(R.id.fragment_myrecommend_list)
    PullToRefreshListView mListView;
    private Context mContext;
    private User mUser;
    private int mPage = 1; // 页
    private int mSize = 10; // 每页个数
    /**
     * Server total from the last parsed response; while it is 0, loadMore requests no page.
     */
    private int mTotalRecord = 0;
    private String level = "3";


    private LevelNumberAdapter mAdapter = null;
    private List<RecommendNumberDetailBean.DataEntity.BodyEntity> mList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_number_level, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, since EventBus refuses to register the same
        // object twice.
        EventBus.getDefault().register(this);

        // initView and initAdapter set mUser and mAdapter, both of which refresh reads.
        initView();
        initLisener();
        initAdapter();

        return view;
    }

    /**
     * 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visible report calls refresh, so page one is requested again whenever this page is
        // shown.
        if (isVisibleToUser) {
            //可见UI初始化
            refresh();
        }
    }

    private void initView() {
        // Only the user is cached; no host listener is taken, so the host activity is not cast to
        // any interface here.
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }

    /**
     * ListView下拉刷新，上拉加载
     */
    private void initLisener() {
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
    }

    private void initAdapter() {
        mAdapter = new LevelNumberAdapter(getActivity(), mList);
        mListView.setAdapter(mAdapter);
    }

    private void refresh() {
        mPage = 1;
        mSize = 10;
        Log.i("TTLS", "mAdapter" + mAdapter);
        mAdapter.clearAll();
        showProcessDialog();
        postRecommendAwardsDetailAPI(mSize + "", mPage + "", mUser.getmId(), mUser.getmToken(), level);
    }

    private void loadMore() {
        if (!checkLogin(mContext)) {
            return;
        }

        if (mAdapter.getCount() < mTotalRecord) {
            // Example: a count of 15 with 10 rows shown requests page 2; once 15 rows are shown
            // the else branch runs.
            mPage++;
            postRecommendAwardsDetailAPI(mSize + "", mPage + "", mUser.getmId(), mUser.getmToken(), level);
        } else {
            ToastUtil.DisplayToast(mContext, "无更多数据!");
            // No request is sent on this path, so getResult will not end the pull-up indicator; it
            // is ended here after 200 ms.
            mListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mListView.onRefreshComplete();
                }
            }, 200);
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);

        LogsUtil.normal("CommissionFragment.Type=" + type + ",Result=" + result);
        // Done for every result type, before the type check.
        mListView.onRefreshComplete();
        closeProcessDialog();
        // empty JSON objects are turned into empty strings before parsing
        String answer = result.replace("{}", "\"\"");

        if (type == 225) {
            try {
                // Parses the rewritten text: {"a":{}} arrives here as {"a":""}, and a "{}" inside
                // a string value is replaced the same way.
                RecommendNumberDetailBean Jbean = new Gson().fromJson(answer, RecommendNumberDetailBean.class);
                LogsUtil.normal("CommissionFragment111.Type=" + type + ",Result=" + answer);
                // Gson returns null for empty input, reaching the else branch; malformed JSON or a
                // missing data object throws into the catch.
                if (Jbean != null) {
                    mTotalRecord = Jbean.getData().getCount();
                    mAdapter.addAll(Jbean.getData().getBody());
                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(mContext, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    /**
     * EventBus rejects register for an object with no onEvent method, so this empty handler lets
     * onCreateView register.
     */
    public void onEventMainThread(EventBean event) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
