/*
 * Shows a pull-to-refresh list of level "2" recommendation records, requested ten per page through
 * postRecommendAwardsDetailAPI and parsed in getResult for result type 225. onCreateView only
 * binds the view, registers with EventBus, caches the host listener and user and attaches the
 * adapter. The first request comes from setUserVisibleHint, which reloads page one on every
 * visible report. Pull down also reloads page one, pull up asks for the next page while rows are
 * fewer than the server count, and each parsed response reports that count to the host as position
 * 2.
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
import com.jalvevex.yuan_tai.activity.interfaces.FragmentChangeListener;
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

public class ReLevelBFragment extends BaseFragment {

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
    private String level = "2";
    private FragmentChangeListener fragmentChangeListener;


    private LevelNumberAdapter mAdapter = null;
    private List<RecommendNumberDetailBean.DataEntity.BodyEntity> mList = new ArrayList<RecommendNumberDetailBean.DataEntity.BodyEntity>();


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
        if (isVisibleToUser) {
            //可见UI初始化
            refresh();
        }
    }

    private void initView() {
        // The host activity must implement FragmentChangeListener, or this cast throws
        // ClassCastException.
        fragmentChangeListener = (FragmentChangeListener) getActivity();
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

        // Paging continues only while the adapter holds fewer rows than mTotalRecord, which is the
        // server's count.
        if (mAdapter.getCount() < mTotalRecord) {
            // Example: a count of 23 with 10 rows shown requests page 2, then page 3 at 20 rows;
            // at 23 rows the else branch runs.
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
        // Done for every result type, before the type check.
        mListView.onRefreshComplete();
        closeProcessDialog();

        if (type == 225) {
            try {
                // Gson returns null for empty input, which reaches the else branch; malformed
                // JSON, or a response without a data object, throws and reaches the catch.
                RecommendNumberDetailBean Jbean = new Gson().fromJson(result, RecommendNumberDetailBean.class);
                if (Jbean != null) {
                    LogsUtil.normal("ReLevelBFragment.Type=" + type + ",Result=" + result);

                    mTotalRecord = Jbean.getData().getCount();
                    // Reported as position 2 with the server total, not the number of rows shown.
                    fragmentChangeListener.onCurrentposition(2, mTotalRecord);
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
