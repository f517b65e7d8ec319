/*
 * Base class for the activities, with a title-bar helper, a login check against stored
 * preferences, and request helpers that pass the activity itself as the callback. Responses come
 * back through getResult with a numeric type, and subclasses override getResult and branch on that
 * type.
 */
package com.jalvevex.yuan_tai.activity.base;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.activity.interfaces.GetResultCallBack;
import com.jalvevex.yuan_tai.network.AppClient;
import com.jalvevex.yuan_tai.util.SharePreferenceUtils;

/**
 * Activity 基类: 标题栏、登录判断及接口请求, 请求结果回到 getResult
 */
public class BaseFragmentActivity extends FragmentActivity implements GetResultCallBack {

    private TextView mBaseTitleTv;

    /**
     * Empty default; subclasses call super and then handle their own type codes.
     */
    @Override
    public void getResult(String result, int type) {
    }

    /**
     * 设置状态栏颜色
     */
    protected void setTranslucentStatus(int colorRes) {
        // setStatusBarColor exists only from Lollipop (API 21); older devices keep the default
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(colorRes));
        }
    }

    /**
     * 初始化标题栏, 布局需包含 layout_base_title
     */
    protected void initBaseView() {
        mBaseTitleTv = (TextView) findViewById(R.id.top_title_tv);
    }

    /**
     * @param visibility 标题的可见性, 如 View.VISIBLE(0)
     */
    protected void setBaseTitle(String title, int visibility) {
        // mBaseTitleTv is only set in initBaseView, so that method must run before this one.
        mBaseTitleTv.setText(title);
        mBaseTitleTv.setVisibility(visibility);
    }

    protected boolean checkLogin(Context context) {
        // Logged in means a stored user object exists; no token is checked here.
        return SharePreferenceUtils.getInstance(context).getUser() != null;
    }

    // 我的推荐成员列表
    protected void postRecommendAwardsDetailAPI(String size, String page, String ltId, String ltToken, String level) {
        AppClient.postMyRecommendNumberDetail(size, page, ltId, ltToken, level, this);
    }
}
