/*
 * Base for fragments that show a loading dialog, test login by the cached user, and send server
 * calls through AppClient with the fragment itself as the callback. Every request wrapper passes
 * this, so replies come back through getResult with a type code. Subclasses override getResult to
 * dispatch those replies; the default here ignores every reply. The dialog is created lazily and
 * reused, so show and close may be called repeatedly.
 */
package com.jalvevex.yuan_tai.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.jalvevex.yuan_tai.activity.interfaces.GetResultCallBack;
import com.jalvevex.yuan_tai.network.AppClient;
import com.jalvevex.yuan_tai.util.SharePreferenceUtils;

/**
 * Fragment 基类: 加载框、登录判断及接口请求, 请求结果回到 getResult
 */
public class BaseFragment extends Fragment implements GetResultCallBack {

    /**
     * Stays null until the first showProcessDialog, which creates it on the fragment's activity.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void getResult(String result, int type) {
    }

    protected void showProcessDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("加载中...");
        }
        mProgressDialog.show();
    }

    /**
     * Does nothing when no dialog was ever shown, because only showProcessDialog creates it.
     */
    protected void closeProcessDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * A cached user record is enough to count as logged in; its token is not checked here.
     */
    protected boolean checkLogin(Context context) {
        return SharePreferenceUtils.getInstance(context).getUser() != null;
    }

    // 我的推荐成员列表
    protected void postRecommendAwardsDetailAPI(String size, String page, String ltId, String ltToken, String level) {
        AppClient.postMyRecommendNumberDetail(size, page, ltId, ltToken, level, this);
    }

    // 首页一级分类
    protected void getIndexGoodsCategoryListApi(String cate) {
        AppClient.getIndexGoodsCategoryList(cate, this);
    }

    // 首页轮播图及热门商品
    protected void getGoodsGroupingAPI() {
        AppClient.getGoodsGroupingAPI(this);
    }

    // 公告列表
    protected void getNoticeListAPI() {
        AppClient.getNoticeList(this);
    }

    // 猜你喜欢
    protected void getGuessLikeListAPI(int pageNo, int pageSize, String type) {
        AppClient.getGuessLikeList(pageNo, pageSize, type, this);
    }

    // 会员基本信息
    protected void getUserBaseInfoApi(String uid, String ltToken) {
        AppClient.getUserBaseInfo(uid, ltToken, this);
    }
}
