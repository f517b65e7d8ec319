/*
 * Shows the user's recommended members and earnings, and opens the withdraw screen. onCreate reads
 * the cached user, then loadData asks for the member list and user info. Replies come back through
 * getResult, keyed by a type code: 223 rebuilds the two-tab pager and sets the team count, and 224
 * stores the withdrawable amount through updateView. Child fragments report their counts through
 * onCurrentposition, which rewrites the TOP_TAB titles. A successful withdraw (request 133)
 * reloads the data and sets isBackRefresh, so leaving the screen then returns result 145 to the
 * caller.
 */
package com.jalvevex.yuan_tai.activity.recharge.recommend_number;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.activity.base.BaseFragmentActivity;
import com.jalvevex.yuan_tai.activity.interfaces.FragmentChangeListener;
import com.jalvevex.yuan_tai.activity.recharge.rewards_member.WithDrawActivity;
import com.jalvevex.yuan_tai.bean.CertificationStatusBean;
import com.jalvevex.yuan_tai.bean.EventBean;
import com.jalvevex.yuan_tai.bean.RecommendNumberDetailBean;
import com.jalvevex.yuan_tai.bean.RecommendNumberInfo;
import com.jalvevex.yuan_tai.bean.User;
import com.jalvevex.yuan_tai.bean.UserInfo;
import com.jalvevex.yuan_tai.network.AppClient;
import com.jalvevex.yuan_tai.selfview.PagerSlidingTabStrip;
import com.jalvevex.yuan_tai.util.DialogUtil;
import com.jalvevex.yuan_tai.util.LogsUtil;
import com.jalvevex.yuan_tai.util.SharePreferenceUtils;
import com.jalvevex.yuan_tai.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecommendMemberMenuActivity.java
 * 我的推荐
 */
public class RecommendMemberMenuActivity extends BaseFragmentActivity implements FragmentChangeListener {
    @BindView(R.id.account_balance)
    TextView account_balance;//余额
    @BindView(R.id.account_my_balance)
    TextView account_my_balance;//我的收益
    @BindView(R.id.mine_recommend_balance)
    TextView mine_recommend_balance;//推荐收益
    @BindView(R.id.mine_cashback_balance)
    TextView mine_cashback_balance;//返现收益
    @BindView(R.id.team_number_tv)
    TextView team_number_tv;//团队人数
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private User mUser;

    private ReLevelAFragment afrag;//一级账户
    private ReLevelBFragment bfrag;//二级账户
    private ReLevelCFragment cfrag;//三级账户
    /**
     * Tab titles. Its length sets the pager's page count, so it has to be filled before any 223
     * reply is handled, and onCurrentposition overwrites its entries in place.
     */
    private String[] TOP_TAB = null;
    private List<Fragment> mChild;
    RecommendNumberInfo recommendNumberInfo;
    private String money = "";
    /**
     * Set only after a withdraw screen returns RESULT_OK, and it makes both back paths set result
     * 145.
     */
    boolean isBackRefresh = false;
    /**
     * Withdrawable amount from the last 224 reply. It stays 0.0 until one is parsed, which keeps
     * the withdraw button on its toast.
     */
    double myRemainRecommend;//我的推荐收益
    Double awards;
    /**
     * Page number and page size are never reassigned in this class, so the member request always
     * asks for page 1 with 10 rows.
     */
    private int mPage = 1;
    private int mSize = 10;//列表每页显示条数
    private int mTotalRecord = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_recommend_number);
        ButterKnife.bind(this);
        // Unregistered in onDestroy; registering relies on the onEventMainThread method below.
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        setBaseTitle(getResources().getText(R.string.mine_recommend_number).toString(), 0);
        initView();
        // initView must run first because loadData reads mUser.
        loadData();
        // The empty parentheses are filled by onCurrentposition once a fragment reports its count.
        TOP_TAB = new String[]{"一级成员()", "二级成员()"};
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(RecommendMemberMenuActivity.this).getUser();
        recommendNumberInfo = SharePreferenceUtils.getInstance(RecommendMemberMenuActivity.this).getRecommendNumberInfo();
    }

    /**
     * Asks for the member list (223) and the user info (224) with the withdraw amount. Does nothing
     * when no user is cached, so the pager is never built in that case.
     */
    private void loadData() {
        if (mUser != null) {
            postRecommendAwardsDetailAPI(mSize + "", mPage + "", mUser.getmId(), mUser.getmToken(), "1");
            AppClient.getUserBaseInfo(mUser.getmId(), mUser.getmToken(), this);
        }
    }

    /**
     * Runs on every 223 response, so each reload builds new fragments and a new adapter.
     */
    private void initPagerSlide() {
        tabs = (PagerSlidingTabStrip) findViewById(R.id.myrecommend_tabs);
        pager = (ViewPager) findViewById(R.id.myrecommend_pager);
        afrag = new ReLevelAFragment();
        bfrag = new ReLevelBFragment();
        // Index in mChild is the tab index: afrag backs tab 0 and bfrag backs tab 1, in the same
        // order as TOP_TAB.
        mChild = new ArrayList<Fragment>();
        if (mChild != null)
            mChild.clear();
        mChild.add(afrag);
        mChild.add(bfrag);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Two titles give two pages, so mChild must hold at least that many fragments or
                // getItem throws.
                return TOP_TAB.length;
            }

            @Override
            public Fragment getItem(int position) {
                return mChild.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TOP_TAB[position];
            }
        });
        pager.setCurrentItem(0);
        // The strip reads its titles from the adapter, so it is attached after setAdapter.
        tabs.setViewPager(pager);
    }

    // Fragment 回调接口
    @Override
    public void onCurrentposition(int tab, int count) {
        // tab is 1-based and only its own title changes, so the other tab keeps its count. Any other
        // value keeps the old titles but still refreshes the strip. Example: tab 1 with count 5 gives
        // "一级成员(5)".
        if (tab == 1) {
            TOP_TAB[0] = "一级成员(" + count + ")";
        } else if (tab == 2) {
            TOP_TAB[1] = "二级成员(" + count + ")";
        }
        LogsUtil.normal("一级成员" + count);
        tabs.notifyDataSetChanged();
    }

    @OnClick({R.id.recharge_rl})
    public void jumpToRechargeClick() {
    }

    @OnClick({R.id.cash_back_rl})
    public void jumpToBalanceClick() {
        //提现
        if (checkLogin(this)) {
            // Example: before any 224 reply the amount is 0.0, so this shows the toast instead of
            // opening the withdraw screen; a parsed 12.5 would open it.
            if (myRemainRecommend <= 0.0) {
                ToastUtil.DisplayToast(RecommendMemberMenuActivity.this, "没有体现额度");
            } else {
                Intent intent = new Intent(RecommendMemberMenuActivity.this, WithDrawActivity.class);
                // Request code 133 is the code onActivityResult checks before it reloads.
                startActivityForResult(intent,133);
            }
        } else {
            // A user who isn't logged in gets the same toast as one with no amount.
            ToastUtil.DisplayToast(RecommendMemberMenuActivity.this, "没有体现额度");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed withdraws change nothing; only RESULT_OK with code 133 reloads and
        // flags the back result.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 133:
                    isBackRefresh=true;
                    // 界面刷新
                    loadData();
                    break;
            }
        }
    }

    @OnClick(R.id.top_back_iv)
    public void topBack() {
        if (isBackRefresh){
            // 145 tells the caller the balance changed; without isBackRefresh the default result
            // is left as it is.
            setResult(145);
            finish();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With a pending refresh, the back key finishes here with result 145 instead of the
            // default handling; other keys, and back without a refresh, go to super.
            if (isBackRefresh){
                setResult(145);
                finish();

                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getResult(String result, int Type) {
        super.getResult(result, Type);
        // Every "{}" in the reply, even one inside a string, becomes "", so {"reason":{}} parses
        // as {"reason":""} for String fields.
        String temp = result.replace("{}", "\"\"");
        if (Type == 224) {
            try {
                Gson gson = new Gson();
                UserInfo d = gson.fromJson(temp, UserInfo.class);
                if (d != null) {
                    updateView(d.getData());
                    // Posted only when parsing succeeded; the 223 branch posts the same event.
                    EventBus.getDefault().post(new EventBean("EVENT_REFRESH_AWARDS_DETAIL_INFO"));
                } else {
                    ToastUtil.DisplayToast(RecommendMemberMenuActivity.this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(RecommendMemberMenuActivity.this, "返回内容异常!");
                e.printStackTrace();
            }
        }
        if (Type == 223) {
            try {
                Gson gson = new Gson();
                // Runs before parsing, so the pager is rebuilt even when the reply can't be
                // parsed.
                initPagerSlide();
                RecommendNumberDetailBean d = gson.fromJson(temp, RecommendNumberDetailBean.class);
                if (d != null) {
                    LogsUtil.normal("ReLevelBFragment.Type=" + Type + ",Result=" + temp);
                    EventBus.getDefault().post(new EventBean("EVENT_REFRESH_AWARDS_DETAIL_INFO"));
                    // Throws if data is absent. The catch swallows it and leaves the old count
                    // shown. The count is kept for the user-info reply (224), which shows it again.
                    mTotalRecord = d.getData().getCount();
                    team_number_tv.setText(d.getData().getCount() + "人");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Type == 275) {
            //认证状态请求
            try {
                Gson gson = new Gson();
                CertificationStatusBean d = gson.fromJson(temp, CertificationStatusBean.class);
                if (d != null) {
                    //待审核 	 审核不通过  	审核通过
                    String status = d.getData().getStatus();
                    String reason = d.getData().getReason();
                    if ("待审核".equals(status)) {
                        //待审核
                        DialogUtil.showCertificationSuccessDialog(this, reason);
                    } else if ("审核通过".equals(status)) {
                        Intent intent = new Intent(RecommendMemberMenuActivity.this, WithDrawActivity.class);
                        startActivity(intent);
                    } else if ("审核不通过".equals(status)) {
                        DialogUtil.showWithdrawDialog(this, reason);
                    } else {
                        Intent intent = new Intent(RecommendMemberMenuActivity.this, WithDrawActivity.class);
                        startActivity(intent);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Type == 405) {
            if (temp != null) {
                try {
                    JSONObject jsStr = new JSONObject(temp);
                    // getString throws when "data" is missing, so the withdraw screen opens only
                    // when the reply has a data key.
                    String data = jsStr.getString("data");
                    Intent intent = new Intent(RecommendMemberMenuActivity.this, WithDrawActivity.class);

                    startActivity(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(RecommendMemberMenuActivity.this, "数据解析异常!");
            }
        }
    }

    private void updateView(UserInfo.DataEntity data) {
        // Throws if the field is null or not a number, which lands in the caller's catch. Non-empty
        // values show mTotalRecord, the team count of the last 223 reply, and are the amount that
        // the withdraw button may take.
        if (data.getLevel_awards_money().isEmpty()) {
            team_number_tv.setText("0人");
        } else {
            myRemainRecommend = Double.parseDouble(data.getLevel_awards_money());
            team_number_tv.setText(mTotalRecord + "人");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus keeps a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 2 register needs at least one public onEvent method on the subscriber. This one
     * receives EventBean posts on the main thread, including this activity's own, and ignores
     * them.
     */
    public void onEventMainThread(EventBean eb) {
    }
}
