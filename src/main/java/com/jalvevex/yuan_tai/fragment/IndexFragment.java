/*
 * Runs the shop's home screen: a location fix or a picked city starts a chain of requests, and
 * getResult handles each reply by its tagId. The category branch starts getGoodsGroupingAPI, the
 * grouping branch starts getNoticeListAPI, and the notice branch resets paging and starts
 * getGuessLikeListAPI, so one call to getIndexGoodsCategoryListApi refills the whole page. Pulling
 * down restarts that chain, and pulling up asks for the next page of the favorite grid while
 * mIndexFavoriteProductGvAdapter holds fewer items than mTotalRecord. mLocCity is shared by the
 * location listener, the city picker result and the city-list branch. A version check runs once
 * per fragment instance, and a privacy dialog appears on each view creation until the user agrees.
 */
package com.jalvevex.yuan_tai.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.activity.base.Constant;
import com.jalvevex.yuan_tai.activity.base.IntentBundleKey;
import com.jalvevex.yuan_tai.activity.goods.GoodsFiltrationListActivity;
import com.jalvevex.yuan_tai.activity.goods.GuessLikeActivity;
import com.jalvevex.yuan_tai.activity.goods.HtmlGoodsDetailActivity;
import com.jalvevex.yuan_tai.activity.goods.NewGoodsListActivity;
import com.jalvevex.yuan_tai.activity.interfaces.FragmentChangeListener;
import com.jalvevex.yuan_tai.activity.interfaces.GetStringCallBack;
import com.jalvevex.yuan_tai.activity.interfaces.ItemMultClickListener;
import com.jalvevex.yuan_tai.activity.location.CitySelectActivity;
import com.jalvevex.yuan_tai.activity.mine.RecommendShared2Activity;
import com.jalvevex.yuan_tai.activity.more.UpdateManager;
import com.jalvevex.yuan_tai.activity.news.CompanyInfoDetailActivity;
import com.jalvevex.yuan_tai.activity.search.SearchGoodsActivity;
import com.jalvevex.yuan_tai.activity.tools.HtmlAppGroupBuyActivity;
import com.jalvevex.yuan_tai.activity.tools.HtmlSecondKillActivity;
import com.jalvevex.yuan_tai.activity.user.UserAgreementActivity;
import com.jalvevex.yuan_tai.adpter.GoodsListIndexFavoriteGvAdapter2;
import com.jalvevex.yuan_tai.adpter.IndexGoodsCategoryGvAdapter;
import com.jalvevex.yuan_tai.adpter.IndexGoodsGroupingLvAdapter;
import com.jalvevex.yuan_tai.adpter.IndexHotGoodsLvAdapter;
import com.jalvevex.yuan_tai.bean.Area;
import com.jalvevex.yuan_tai.bean.AreaLimited;
import com.jalvevex.yuan_tai.bean.CityBean;
import com.jalvevex.yuan_tai.bean.CompanyNewsBean;
import com.jalvevex.yuan_tai.bean.EventBean;
import com.jalvevex.yuan_tai.bean.GoodsCategoryBean;
import com.jalvevex.yuan_tai.bean.IndexGoodsBean;
import com.jalvevex.yuan_tai.bean.IndexGoodsCategoryBean;
import com.jalvevex.yuan_tai.bean.IndexGoodsGroupingBean;
import com.jalvevex.yuan_tai.bean.IndexGroupBean;
import com.jalvevex.yuan_tai.bean.KefuBean;
import com.jalvevex.yuan_tai.bean.UpdataVersionBean;
import com.jalvevex.yuan_tai.bean.UpdataVersionBeanNew;
import com.jalvevex.yuan_tai.bean.User;
import com.jalvevex.yuan_tai.bean.UserInfo;
import com.jalvevex.yuan_tai.network.AppClient;
import com.jalvevex.yuan_tai.selfview.NetworkImageHolderView;
import com.jalvevex.yuan_tai.util.CommonUtils;
import com.jalvevex.yuan_tai.util.DensityUtil;
import com.jalvevex.yuan_tai.util.DialogUtil;
import com.jalvevex.yuan_tai.util.LogsUtil;
import com.jalvevex.yuan_tai.util.PreferenceUtil;
import com.jalvevex.yuan_tai.util.SharePreferenceUtils;
import com.jalvevex.yuan_tai.util.ToastUtil;
import com.jalvevex.yuan_tai.util.UpdateUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * Network replies come back through the getResult override with a numeric tagId, and the switch
 * there picks the parser and the view to refresh.
 */
public class IndexFragment extends BaseFragment{

    /**
     * Holds the inflated root that onCreateView returns, so it is replaced each time the view is
     * rebuilt.
     */
    public View view;

    private Context mContext;

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    //definite ConvenientBanner
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    /**
     * Image URLs shown by convenientBanner; the grouping reply clears and refills this same list
     * before initBanner hands it to the banner.
     */
    List<String> bannerList = new ArrayList<>();

    @BindView(R.id.index_goods_category_gv)
    GridView index_goods_category_gv;// 产品分类GridView

    @BindView(R.id.index_goods_grouping_lv)
    ListView index_goods_grouping_lv;// 商品分组ListView

    @BindView(R.id.index_hot_goods_lv)
    GridView index_hot_goods_lv;// 热门商品GridView

    @BindView(R.id.index_favorite_product_lv)
    GridView index_favorite_product_lv;// 精品GridView

    /**
     * Each adapter wraps one of the list fields below, so each refill goes through the adapter's
     * clearAll and addAll calls rather than through the fields.
     */
    IndexGoodsCategoryGvAdapter mIndexGoodsCategoryGvAdapter;// 商品分类GridView适配器

    IndexGoodsGroupingLvAdapter mIndexGoodsGroupingLvAdapter;// 商品分组列表适配器

    IndexHotGoodsLvAdapter mIndexHotGoodsLvAdapter;// 销量Top商品适配器

    GoodsListIndexFavoriteGvAdapter2 mIndexFavoriteProductGvAdapter;// 精品适配器

    private String[] images = {
            "http://www.mall.example/images/pic_01.png",
            "http://www.mall.example/images/pic_02.png",
            "http://www.mall.example/images/pic_03.jpg"
    };

    /**
     * Backing lists for the grouping adapter; they are handed over in initAdapter.
     */
    List<IndexGroupBean> mGroupList = new ArrayList<>();

    List<List<IndexGoodsBean>> mGoodsBeanList = new ArrayList<>();

    List<IndexGoodsCategoryBean.DataEntity> mDataEntities = new ArrayList<>();

    /**
     * Entries shown in the hot goods grid; their order matters because the click handler routes by
     * position.
     */
    List<IndexGoodsGroupingBean.DataBean.ActivityBean> mHotGoodsBean = new ArrayList<>();

    @BindView(R.id.index_pull_refresh_scrollview)
    PullToRefreshScrollView mPullRefreshScrollView;//定义scrollview 第一种方式是在xml文件中

    private String yijianId;// 首个分类的ID

    /**
     * Set by the notice reply; the marquee click handler reads it by the clicked position.
     */
    private CompanyNewsBean noticeBean;// 公告列表

    private FragmentChangeListener fragmentChangeListener;

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The views must be bound before initAdapter attaches adapters to them, and mContext must
        // be set before initAdapter, because every adapter is built with it.
        view = inflater.inflate(R.layout.fragment_index, null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        mContext = getActivity();

        // Adapters must exist before initLocation, because a location fix leads to getResult,
        // which fills these adapters.
        initAdapter();

        initLisener();

        //开启定位
        initLocation();

        //版本更新
        if (mVersionIsFirst) {
            UpdateVersion();
            mVersionIsFirst = false;
        }

        //设置轮播广播条目点击事件
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent;
                intent = new Intent(mContext, CompanyInfoDetailActivity.class);
                // Marquee titles are added in the same order as noticeBean's datas list, so the
                // clicked position is also the index of the matching content.
                intent.putExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL, noticeBean.getData().getDatas().get(position).getContent());
                startActivity(intent);
            }
        });

        // The dialog keeps appearing on every view creation until the OK button stores the
        // agreement flag.
        if (!PreferenceUtil.getBooleanPrivacyPreference(mContext, Constant.CONFIG_IS_AGREE_PRIVACY)) {
            showPhotoSelectDialog(mContext);
        }
        
        return view;
    }

    /**
     * Shows the privacy agreement as a centered popup with two links in the text; only the two
     * buttons close it, and only OK records consent.
     */
    private void showPhotoSelectDialog(final Context context){

        // Dims the host window while the popup is up; both buttons put the alpha back to 1.
        setBackgroundAlpha((float) 0.7);

        final PopupWindow pop;

        LayoutInflater inflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v =inflater.inflate(R.layout.dialog_agreement_tip, null);

        Double maxwidt = DensityUtil.getScreenHeight(context)*0.6;

        // The popup fills the screen width and wraps its content in height.
        pop = new PopupWindow(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setTouchable(true);
        // Touches outside do not close the popup, so the user has to choose a button.
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setFocusable(false);
        pop.setAnimationStyle(R.style.toastdig);

        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(v, Gravity.CENTER, 0, 0);

        final TextView cancelTv = (TextView)v.findViewById(R.id.cancel);
        final TextView okTv = (TextView)v.findViewById(R.id.ok);
        TextView descripTv = (TextView) v.findViewById(R.id.attr_descrip_tv);

        // The spans below use indexes taken from tv1, which only fit stylx while tv and tv1 stay
        // identical, so any change to the wording must be made in both strings.
        String tv = "    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:\n 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n 2. 约定我们的限制责任、免责条款;\n 3.其他以颜色或加粗进行标识的重要条款。\n您点击“同意”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!";
        SpannableStringBuilder stylx =new SpannableStringBuilder(tv);
        String tv1 = "    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:\n 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n 2. 约定我们的限制责任、免责条款;\n 3.其他以颜色或加粗进行标识的重要条款。\n您点击“同意”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!";
        // The first 《 opens 《隐私政策》, which is six characters long with both brackets, so the span
        // covers exactly that title; the link opens the agreement screen with "privacy".
        int startpostion = tv1.indexOf("《");
        stylx.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, UserAgreementActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_IS_PRIVACY, "privacy");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(getResources().getColor(R.color.index_darkblue));
                ds.setUnderlineText(false);
            }
        },startpostion,startpostion+6, 0);

        // lastIndexOf finds the second bracketed title, 《用户协议》, also six characters, and that link
        // passes "agree".
        int startpostion1 = tv1.lastIndexOf("《");
        stylx.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, UserAgreementActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_IS_PRIVACY, "agree");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(getResources().getColor(R.color.index_darkblue));
                ds.setUnderlineText(false);
            }
        },startpostion1,startpostion1+6, 0);

        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        descripTv.setMovementMethod(LinkMovementMethod.getInstance());
        descripTv.setText(stylx, TextView.BufferType.SPANNABLE);

        // Cancel stores nothing, so the dialog comes back the next time the view is created.
        cancelTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1);
                pop.dismiss();

            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1);
                // Storing true makes the check in onCreateView skip the dialog from then on.
                PreferenceUtil.putBooleanPrivacyPreference(mContext, Constant.CONFIG_IS_AGREE_PRIVACY, true);
                pop.dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha){
        // Changes the whole activity window's alpha, from 0.0 for transparent to 1.0 for opaque;
        // it needs the fragment to be attached, because getActivity() is dereferenced.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    //开启刷新
    private void initLisener() {
        // BOTH turns on pull-down to reload the page and pull-up to load more.
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down starts the whole chain again from page 1; the notice branch also
                // resets mPage before it asks for the first page.
                mPage = 1;
                getIndexGoodsCategoryListApi("");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadMore();
            }
        });
    }

    private void loadMore() {
        // Pages only while fewer items are shown than the server's total; for example, with
        // mTotalRecord 25 and 20 items after two pages, mPage goes from 2 to 3 and ten more are
        // requested.
        if (mIndexFavoriteProductGvAdapter.getCount() < mTotalRecord) {
            mPage ++;
            getGuessLikeListAPI(mPage, mSize, "loadMore");
        } else {
            ToastUtil.DisplayToast(mContext, "无更多数据!");
            // No request is sent here, so nothing would reach getResult to stop the pull
            // animation; it is stopped 200 ms later instead of inside the callback that started
            // it.
            mPullRefreshScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }, 200);
        }
    }

    //适配器的相应接口
    private void initAdapter() {
        // Tapping a category opens the filtered goods list with that category's id and name.
        mIndexGoodsCategoryGvAdapter = new IndexGoodsCategoryGvAdapter(mContext, mDataEntities);
        index_goods_category_gv.setAdapter(mIndexGoodsCategoryGvAdapter);

        mIndexGoodsCategoryGvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                IndexGoodsCategoryBean.DataEntity dataEntity = (IndexGoodsCategoryBean.DataEntity) mIndexGoodsCategoryGvAdapter.getItem(position);
                intent = new Intent(mContext, GoodsFiltrationListActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, dataEntity.getId());
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, dataEntity.getName());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int position, int subViewId) {

            }
        });
        // Tapping a grouped item opens its detail page with the goods id turned into a string,
        // plus its image.
        mIndexGoodsGroupingLvAdapter = new IndexGoodsGroupingLvAdapter(mContext, mGroupList, mGoodsBeanList);
        index_goods_grouping_lv.setAdapter(mIndexGoodsGroupingLvAdapter);

        mIndexGoodsGroupingLvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                IndexGroupBean GroupingBean = (IndexGroupBean) mIndexGoodsGroupingLvAdapter.getItem(position);
                intent = new Intent(mContext, HtmlGoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, "" + GroupingBean.getGoods_id());
                intent.putExtra(Constant.CONFIG_INTENT_IMG, GroupingBean.getImg());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int position, int subViewId) {

            }
        });

        mIndexHotGoodsLvAdapter = new IndexHotGoodsLvAdapter(mContext, mHotGoodsBean);
        index_hot_goods_lv.setAdapter(mIndexHotGoodsLvAdapter);

        mIndexHotGoodsLvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                IndexGoodsGroupingBean.DataBean.ActivityBean goodsBean = (IndexGoodsGroupingBean.DataBean.ActivityBean) mIndexHotGoodsLvAdapter.getItem(position);
                // Routing depends on slot position: 0 and 3 open a goods list that gets the item's
                // id as brand, first-category and category id; 1 opens the second-kill page and 2
                // the group-buy page; any other position does nothing.
                if (position == 0 || position == 3) {
                    intent = new Intent(mContext, NewGoodsListActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_GOOGS_BRAND_ID, "" + goodsBean.getId());
                    intent.putExtra(Constant.CONFIG_INTENT_FIRST_GOOGS_CATEGORY_ID, "" + goodsBean.getId());
                    intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, "" + goodsBean.getId());
                    intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, goodsBean.getTitle());
                    startActivity(intent);
                } else if (position == 1) {
                    intent = new Intent(mContext, HtmlSecondKillActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_INDEX_TITLE, "秒杀");
                    startActivity(intent);
                } else if (position == 2) {
                    intent = new Intent(mContext, HtmlAppGroupBuyActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_INDEX_TITLE, "拼团");
                    startActivity(intent);
                }
            }

            @Override
            public void onItemSubViewClick(int position, int subViewId) {

            }
        });

        // mGoodsCategoryBean is declared further down, but field initializers run at construction,
        // so the list already exists here.
        mIndexFavoriteProductGvAdapter = new GoodsListIndexFavoriteGvAdapter2(mContext, mGoodsCategoryBean, 1);
        index_favorite_product_lv.setAdapter(mIndexFavoriteProductGvAdapter);

        mIndexFavoriteProductGvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                GoodsCategoryBean.DataEntity.DatasEntity data = (GoodsCategoryBean.DataEntity.DatasEntity) mIndexFavoriteProductGvAdapter.getItem(position);
                intent = new Intent(mContext, HtmlGoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, "" + data.getId());
                LogsUtil.normal("data.getId()" + data.getId());
                intent.putExtra(Constant.CONFIG_INTENT_IMG, data.getImg());
                startActivity(intent);

            }

            @Override
            public void onItemSubViewClick(int position, int subViewId) {

            }
        });
    }

    @OnClick(R.id.index_more_product_btn)
    public void moreProduct() {
        Intent intent;
        intent = new Intent(mContext, GuessLikeActivity.class);
        startActivity(intent);
    }

    /**
     * Posts the installed versionCode with fixed target and app values, and on a parsable reply
     * hands the server's version, URL and comment to UpdateUtil.
     */
    public void UpdateVersion() {
        PackageManager pm = mContext.getPackageManager();
        try {
            /*获取packageinfo*/
            PackageInfo packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
            /*获取versionCode*/
            String cureetVersion = packageInfo.versionCode + "";
            Map<String, String> mVersionParams = new HashMap<String, String>();
            mVersionParams.put("version_code", cureetVersion);
            mVersionParams.put("target", "CUSTOMER");
            mVersionParams.put("app", "android");
            OkHttpUtils.post()
                    .url(AppClient.UPDATA_VERSION_INFO)
                    .params(mVersionParams)
                    .build()
                    .execute(new GetStringCallBack() {
                        @Override
                        public void onBefore(Request request, int id) {
                            super.onBefore(request, id);
                        }

                        @Override
                        public void onAfter(int id) {
                            super.onAfter(id);
                        }

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            super.inProgress(progress, total, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            // The brace-stripped reply is first checked with AppClient.isParse;
                            // only when that passes is it parsed, otherwise a "no update" toast is
                            // shown.
                            String temp = CommonUtils.removeBrace(response);
                            LogsUtil.api("post.onResponse=" + temp);
                            try {
                                String strContent = temp.trim();
                                Boolean aBoolean = AppClient.isParse(temp);
                                if (aBoolean) {
                                    Gson json = new Gson();
                                    final UpdataVersionBeanNew data_version = json.fromJson(strContent, UpdataVersionBeanNew.class);
                                    PackageManager pm = mContext.getPackageManager();
                                        /*获取packageinfo*/
                                    PackageInfo packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
                                        /*获取versionCode*/
                                    int currentIntVersion = packageInfo.versionCode;
                                    // 服务器返回的最新版本号
                                    String versionCode = "" + data_version.getData().getAndroid_version();
                                    Log.i("TTLS", "getResult-->versionCode" + versionCode);
                                    // Line breaks and surrounding spaces are removed from the
                                    // download URL before it is used.
                                    String apk_url = data_version.getData().getAndroid_url().replace("\r\n", "").trim();//去除换行符和首尾空格
                                    UpdateUtil updateUtil = new UpdateUtil(getActivity(),
                                            versionCode, apk_url, data_version.getData().getAndroid_comment(),
                                            true);
                                    LogsUtil.normal("versionCode" + versionCode + "apk_url" + apk_url + "  data_version.getData().getAndroid_comment()" + data_version.getData().getAndroid_comment());
                                    // Any exception while parsing or building the updater is
                                    // caught below and only printed.
                                    updateUtil.checkUpdate(true);
                                } else {
                                    ToastUtil.DisplayToast(mContext, "没有需要更新的版本");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Reacts to each fix from the location client, but only while the user has not picked a city
     * by hand.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // Constant.IS_FIXED_ADDRESS becomes true after a city is picked in onActivityResult,
            // so from then on this listener ignores fixes.
            if (!Constant.IS_FIXED_ADDRESS) { // 没有手动选择地址
                if (null == location) {
                    // Without a fix it keeps a default city and returns without loading, so the
                    // page stays empty until a pull-down or a city pick.
                    mLocCity = "合肥市";
                    return;
                }
                mLatitude = String.valueOf(location.getLatitude());
                mLongitude = String.valueOf(location.getLongitude());
                // String.valueOf turns a null city into the text "null", which is why the
                // city-list branch rejects that exact string.
                mLocCity = String.valueOf(location.getCity());
                mProvince = String.valueOf(location.getProvince());
                Log.i("TTLS", "定位到的市"+mLocCity + "定位到的省" + mProvince);
                // 保存定位到的省市
                AreaLimited areaLimited = new AreaLimited(mProvince, mLocCity);
                SharePreferenceUtils.getInstance(getActivity())
                        .saveAreaLimited(areaLimited);
                // 检查定位城市是否已开通服务
                AppClient.getCitysList(IndexFragment.this);
                getIndexGoodsCategoryListApi("");
            }
        }
    }

    public LocationClient mLocationClient = null;

    public BDLocationListener myListener = new MyLocationListener();

    /**
     * Builds a client on the application context, registers the listener and applies the options
     * before start, so the first fix already uses them.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(getActivity().getApplicationContext());

        mLocationClient.registerLocationListener(myListener); // 注册监听函数
        initLocationOption();
        mLocationClient.start();
    }

    /**
     * @descript 定位的属性设置
     */
    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode with bd09ll coordinates; the address flag is needed because the
        // listener reads the city and province from the fix.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //高精度定位
        option.setCoorType("bd09ll");
        // 需要地址信息
        option.setIsNeedAddress(true);
        // 设备方向：gps定位有效，可选
        option.setNeedDeviceDirect(true);

        mLocationClient.setLocOption(option);

    }

    private String mLatitude;
    private String mLongitude;
    private String mLocCity;
    private String mProvince;

    /**
     * mIsFirst is read in setUserVisibleHint, and mVersionIsFirst stops UpdateVersion from running
     * again.
     */
    private boolean mIsFirst = true;
    private boolean mVersionIsFirst = true;

    private void clearAll() {
        bannerList.clear();
    }

    // 初始化图片
    private void initBanner() {

        // The banner is given bannerList itself and shows it with a two-state page indicator
        // aligned to the right.
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, bannerList)
                //设置指示器
                .setPageIndicator(new int[]{R.drawable.white_point, R.drawable.red_point})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
        .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }

    //开始自动翻页
    @Override
    public void onResume() {
        // Pages turn automatically every 3000 ms while the fragment is resumed, and onPause stops
        // the turning.
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(3000);

    }

    // 暂停翻页
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    /**
     * mPage and mSize drive getGuessLikeListAPI; mTotalRecord comes from the favorite replies and
     * is the limit loadMore checks against.
     */
    private int mPage = 1;
    private int mSize = 10;
    private int mTotalRecord = 0;

    @OnClick(R.id.index_select_address_ll)
    public void jumpToLocation(){

        // Request code 133 must match the case in onActivityResult, or the picked city is never
        // applied.
        startActivityForResult(new Intent(mContext, CitySelectActivity.class), 133);

    }

    @OnClick(R.id.index_search_edittext)
    public void jumpToSearch(){

        startActivity(new Intent(mContext, SearchGoodsActivity.class));
    }

    @OnClick(R.id.index_goods_upgrade_ll)
    public void jumpToUpgrade(){

        // 1. 判断登陆
        if(checkLogin(mContext)) {
            User user = SharePreferenceUtils.getInstance(getActivity())
                    .getUser();
            // 获取会员基本信息
            getUserBaseInfoApi(user.getmId(), user.getmToken());
        }
    }

    /**
     * Backing list for the favorite grid, filled only through mIndexFavoriteProductGvAdapter.
     */
    List<GoodsCategoryBean.DataEntity.DatasEntity> mGoodsCategoryBean = new ArrayList<>();

    /**
     * Makes the banner focusable and asks for focus, which moves focus back to the banner after
     * the lists below it are refilled.
     */
    private  void scrollToTop(){

        Log.i("TTSS", "Banner焦点");
        convenientBanner.setFocusable(true);

        convenientBanner.setFocusableInTouchMode(true);

        convenientBanner.requestFocus();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Only request 133 from jumpToLocation is handled, and only with RESULT_OK; data is
            // assumed to carry the city extra.
            case 133:
                if(getActivity().RESULT_OK == resultCode){
                    String cityName = "";
                    // Setting the flag stops later location fixes from overwriting the picked
                    // city.
                    Constant.IS_FIXED_ADDRESS = true;
                    cityName = data.getStringExtra(IntentBundleKey.LOCCITY);
                    // 按选择的城市检查是否开通服务并重新加载首页
                    mLocCity = cityName;
                    AppClient.getCitysList(IndexFragment.this);
                    getIndexGoodsCategoryListApi("");
                }
                break;
            default:

        }
    }

    /**
     * Empty handler; EventBus delivers EventBean posts here on the main thread, and the body
     * ignores them.
     */
    public void onEventMainThread(EventBean eventBean) {

    }

    /**
     * Refills the hot goods grid from the reply's activity list.
     */
    private void updateView(IndexGoodsGroupingBean.DataBean data) {

        List<IndexGroupBean> _iList = new ArrayList<>();
        List<List<IndexGoodsBean>> _iListGoods = new ArrayList<>();
        List<IndexGoodsBean> _iGoodsBeans = new ArrayList<>();
        for (int j = 0; j < data.getGuessYouLike().size(); j++) {
            _iGoodsBeans.add(new IndexGoodsBean(data.getGuessYouLike().get(j).getTitle(),
                    data.getGuessYouLike().get(j).getImg(),
                    Integer.parseInt("" + data.getGuessYouLike().get(j).getId()),
                    data.getGuessYouLike().get(j).getTitle(), "" + data.getGuessYouLike().get(j).getPrice()));
        }
        _iListGoods.add(_iGoodsBeans);

        // The new activity list replaces the old one, and its order decides where each slot leads
        // in the hot goods click handler.
        mIndexHotGoodsLvAdapter.clearAll();
        mIndexHotGoodsLvAdapter.addAll(data.getActivity());
    }

    @Override
    public void getResult(String content, int tagId) {
        super.getResult(content, tagId);
        mPullRefreshScrollView.onRefreshComplete();
        // For example, {"a":{}} becomes {"a":""}, so a field that is an empty object can be read
        // as a string.
        String strContent = content.replace("{}", "\"\"");// 当json的value为"{}"时，会导致exception
        Gson gson = new Gson();

        switch (tagId) {
            case 205:
                try {
                    // This branch parses the raw content, not strContent.
                    CityBean cityBean = gson.fromJson(content, CityBean.class);
                    // Returns without doing anything when there is no located or picked city,
                    // including the "null" text from a missing fix city.
                    if (cityBean == null || TextUtils.isEmpty(mLocCity) || mLocCity.equals("null")) {
                        return;
                    } else {
                        Boolean isServiceLoc = false;
                        for (int j = 0; j < cityBean.getData().size(); j++) {
                            // Matching is by substring, so the first service city whose name
                            // appears inside mLocCity wins, its id and name are saved as the area,
                            // and the loop stops.
                            if (mLocCity.contains(cityBean.getData().get(j).getName())) {
                                isServiceLoc = true;
                                Area mArea = new Area("" + cityBean.getData().get(j).getId(), "" + cityBean.getData().get(j).getName());
                                SharePreferenceUtils.getInstance(getActivity())
                                        .saveArea(mArea);
                                break;
                            }
                        }
                        // When no name matches, the user is told the city has no service and the
                        // first listed city is saved as the area.
                        if (!isServiceLoc) {
                            ToastUtil.DisplayToast(mContext, "当前城市尚未开通服务!", 1);
                            Area mArea = new Area("" + cityBean.getData().get(0).getId(), "" + cityBean.getData().get(0).getName());
                            SharePreferenceUtils.getInstance(getActivity())
                                    .saveArea(mArea);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 233:
                try {
                    // The next request in the chain is started before this reply is parsed, so the
                    // rest of the page still loads if parsing fails.
                    getGoodsGroupingAPI();
                    IndexGoodsCategoryBean data = gson.fromJson(strContent, IndexGoodsCategoryBean.class);
                    if (data == null) {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        return;
                    }else {
                        // 分类可能为空, 空列表没有首个分类
                        if (!data.getData().isEmpty()) {
                            yijianId = "" + data.getData().get(0).getId();
                        }

                        // The category grid is cleared and refilled, even with an empty list.
                        mIndexGoodsCategoryGvAdapter.clearAll();
                        mIndexGoodsCategoryGvAdapter.addAll(data.getData());
                    }

                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }

                break;
            case 234:
                try {
                    // This reply starts the notice request before it is parsed.
                    getNoticeListAPI();
                    IndexGoodsGroupingBean data = gson.fromJson(strContent, IndexGoodsGroupingBean.class);
                    if (data == null) {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        return;
                    } else {

                        // Banner URLs are rebuilt from scratch; when the reply has no top images,
                        // the banner is not reinitialized and keeps an empty list.
                        if (bannerList != null) {
                            bannerList.clear();
                        }
                        List<IndexGoodsGroupingBean.DataBean.HomeImgTopBean> banners = data.getData().getHomeImg_top();
                        if(null != banners) {
                            // Descriptions are joined with a leading space and a trailing " #"
                            // each; for example, descriptions A and B give " A # B #", which is
                            // stored in preferences.
                            String descrip = " ";
                            for (int j = 0; j < banners.size(); j++) {
                                bannerList.add("" + banners.get(j).getImg());
                                descrip = descrip + banners.get(j).getDescription()+ " #";
                            }

                            PreferenceUtil.putSharePreference(mContext, Constant.CONFIG_PREFERENCE_BANNER, descrip);
                            initBanner();
                        }

                        updateView(data.getData());
                    }
                    // Runs only when parsing did not throw and the reply was not null.
                    scrollToTop();
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }

                break;
            case 284:
                try {
                    mPage = 1;
                    // The first favorite page is requested with "refresh" before the notice reply
                    // is parsed, and mPage is reset to match.
                    getGuessLikeListAPI(mPage, mSize, "refresh");
                    noticeBean = gson.fromJson(strContent, CompanyNewsBean.class);
                    if (noticeBean == null) {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        return;
                    } else {

                        // Titles keep the order of datas, which the marquee click handler relies
                        // on to find the content by position.
                        List<String> info = new ArrayList<>();
                        for (int j = 0; j < noticeBean.getData().getDatas().size(); j++) {
                            info.add(noticeBean.getData().getDatas().get(j).getTitle());
                        }
                        marqueeView.startWithList(info);
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 285:
                try {
                    // Unlike tag 287, this branch clears the favorite grid before adding, so only
                    // the returned page stays shown; both branches update mTotalRecord.
                    GoodsCategoryBean data = gson.fromJson(strContent, GoodsCategoryBean.class);
                    if (data == null) {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        return;
                    }else {
                        mTotalRecord = data.getData().getTotalRecord();
                        mIndexFavoriteProductGvAdapter.clearAll();
                        mIndexFavoriteProductGvAdapter.addAll(data.getData().getDatas());
                    }

                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }

                break;

            case 287:
                try {
                    // Appends to what is already shown, which is how loadMore grows the grid page
                    // by page.
                    GoodsCategoryBean data = gson.fromJson(strContent, GoodsCategoryBean.class);
                    if (data == null) {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        return;
                    }else {
                        mTotalRecord = data.getData().getTotalRecord();
                        mIndexFavoriteProductGvAdapter.addAll(data.getData().getDatas());
                    }

                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }

                break;

            case 405:
                try {
                    if (content != null) {
                        try {
                            JSONObject json = new JSONObject(content);
                            String data = json.getString("data");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        return;
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;

            case 224:
                try {
                    // Opens the share screen with the invite code, nickname and avatar from the
                    // user info reply.
                    UserInfo data = gson.fromJson(content, UserInfo.class);
                    if (data == null) {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        return;
                    }else {
                        Intent intent;
                        intent = new Intent(mContext, RecommendShared2Activity.class);
                        intent.putExtra(Constant.CONFIG_INTENT_INVITE_CODE, data.getData().getInvite_code());
                        intent.putExtra(Constant.CONFIG_INTENT_NICK_NAME, data.getData().getNickname());
                        intent.putExtra(Constant.CONFIG_INTENT_USER_AVATAR, data.getData().getAvatar());
                        startActivity(intent);
                    }

                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;

            case 201:
                try {

                    if (content == null) {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        return;
                    } else {
                        try {
                            UpdataVersionBean data = gson.fromJson(content, UpdataVersionBean.class);
                            PackageManager pm = mContext.getPackageManager();
                          /*获取packageinfo*/
                            PackageInfo packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
                        /*获取versionCode*/
                            int currentIntVersion = packageInfo.versionCode;
                            // Builds a version one above the installed one, for example 12 becomes
                            // "13", and passes it to UpdateManager with the cleaned URL and the
                            // comment; exceptions here are caught and ignored.
                            String versionCode = (currentIntVersion + 1) + "";
                            Log.i("TTLS", "getResult-->versionCode" + versionCode);
                            String apk_url = data.getData().getUrl().replace("\r\n", "").trim();//去除换行符和首尾空格
                            UpdateManager updateManager = new UpdateManager(mContext,
                                    versionCode, apk_url, data.getData().getComment());
                            updateManager.checkUpdate();
                        } catch (Exception e) {
                        }
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;

            case 308:
                try {
                    // The reply's data is handed to DialogUtil.showDialDialog.
                    KefuBean data = gson.fromJson(content, KefuBean.class);
                    if (data == null) {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        return;
                    }else {
                        DialogUtil.showDialDialog(mContext, data.getData());
                    }
                }catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }


    /**
     * The first visible call only clears mIsFirst; later visible calls read the saved area.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mIsFirst) {
                mIsFirst = false;
            } else {
                Area area = SharePreferenceUtils.getInstance(getActivity())
                        .getArea();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register in onCreateView, so each recreated view registers exactly once.
        EventBus.getDefault().unregister(this);
        // 停止定位, 回调不再落到已销毁的视图上; 重建视图时 initLocation 重新开启
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
    }


    private void initData() {

    }
}
