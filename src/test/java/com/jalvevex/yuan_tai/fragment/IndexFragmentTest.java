/*
 * Launches MainActivity under Robolectric, with the real AppClient talking to TestBackend, and
 * checks the home page. The tests cover the privacy popup and its links, location-driven loading
 * of banner, notices, categories and goods, paging by pull gestures, extras passed by taps, the
 * version check dialog and the invite share button. Location is injected with TestBackend.locateAt
 * together with the CityGeocoder shadow. launch, click and drag all end with TestBackend.settle,
 * so replies have been applied before assertions. Started screens are verified by popping the
 * application's next started intent and comparing its short class name.
 */
package com.jalvevex.yuan_tai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.TestBackend;
import com.jalvevex.yuan_tai.activity.MainActivity;
import com.jalvevex.yuan_tai.activity.base.Constant;
import com.jalvevex.yuan_tai.activity.base.IntentBundleKey;
import com.jalvevex.yuan_tai.activity.location.CitySelectActivity;
import com.jalvevex.yuan_tai.network.AppClient;
import com.jalvevex.yuan_tai.util.PreferenceUtil;
import com.jalvevex.yuan_tai.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * 首页各项功能: 从启动页进入, 真实 AppClient 连后台替身
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestBackend.CityGeocoder.class)
public class IndexFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void privacyPopupLinksCancelAndAgree() {
        launch();
        PopupWindow pop = popup();
        TextView tv = (TextView) pop.getContentView().findViewById(R.id.attr_descrip_tv);
        Spanned text = (Spanned) tv.getText();
        assertTrue(text.toString().contains("请务必审慎阅读《隐私政策》和《用户协议》"));
        // The spans are expected in text order: the privacy policy first, then the user agreement.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Each link starts UserAgreementActivity. The IS_PRIVACY extra, "privacy" or "agree",
        // selects which document it shows.
        links[0].onClick(tv);
        assertEquals("privacy", next("UserAgreementActivity").getStringExtra(Constant.CONFIG_INTENT_IS_PRIVACY));
        links[1].onClick(tv);
        assertEquals("agree", next("UserAgreementActivity").getStringExtra(Constant.CONFIG_INTENT_IS_PRIVACY));
        // 取消: 关闭, 下次仍弹出
        pop.getContentView().findViewById(R.id.cancel).performClick();
        assertFalse(pop.isShowing());
        launch();
        PopupWindow again = popup();
        // After a cancel, the next launch shows a new popup instance.
        assertNotSame(pop, again);
        // 同意: 保存标记, 不再弹出
        again.getContentView().findViewById(R.id.ok).performClick();
        assertFalse(again.isShowing());
        assertTrue(PreferenceUtil.getBooleanPrivacyPreference(RuntimeEnvironment.getApplication(), Constant.CONFIG_IS_AGREE_PRIVACY));
        launch();
        // After agreeing, a launch shows no popup, so the latest popup is still the one from
        // before.
        assertSame(again, popup());
    }

    @Test
    public void locationFixLoadsBannerNoticesAndServedCity() {
        // Hefei is a served city, so everything loads for it.
        TestBackend.locateAt("安徽省", "合肥市");
        Activity a = launch();
        ViewGroup banner = (ViewGroup) a.findViewById(R.id.convenientBanner);
        // The banner's first child is its ViewPager, whose adapter holds one page per banner
        // entry.
        assertEquals(3, ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        ViewGroup marquee = (ViewGroup) a.findViewById(R.id.marqueeView);
        // The marquee holds one child view per notice. Child 1 is the second notice.
        assertEquals(3, marquee.getChildCount());
        assertEquals("配送通知", ((TextView) marquee.getChildAt(1)).getText().toString());
        // The first page of the favorite list holds 10 goods.
        assertEquals(10, adapter(a, R.id.index_favorite_product_lv).getCount());
        assertAllLaidOut(a, R.id.index_goods_category_gv, R.id.index_hot_goods_lv, R.id.index_favorite_product_lv);
        // The saved area is the served city's short name, without the 市 suffix the location
        // reported.
        assertEquals("合肥", SharePreferenceUtils.getInstance(a).getArea().getName());
        assertFalse(ShadowToast.showedToast("当前城市尚未开通服务!"));
        // 分类回复为空列表: 分类表格清空, 不崩溃
        ((BaseFragment) ((MainActivity) a).getSupportFragmentManager().findFragmentById(R.id.main_content))
                .getResult("{\"code\":\"000\",\"data\":[]}", 233);
        TestBackend.settle();
        assertEquals(0, adapter(a, R.id.index_goods_category_gv).getCount());
    }

    @Test
    public void unservedCityGetsToastAndFirstServedCity() {
        TestBackend.locateAt("广东省", "广州市");
        Activity a = launch();
        // Guangzhou is not served, so the user is told.
        assertTrue(ShadowToast.showedToast("当前城市尚未开通服务!"));
        // The area falls back to the first served city, and categories still load with all 8
        // entries.
        assertEquals("合肥", SharePreferenceUtils.getInstance(a).getArea().getName());
        assertEquals(8, adapter(a, R.id.index_goods_category_gv).getCount());
    }

    @Test
    public void pullUpPagesUntilTotalAndPullDownReloads() {
        TestBackend.locateAt("安徽省", "合肥市");
        Activity a = launch();
        PullToRefreshScrollView p = (PullToRefreshScrollView) a.findViewById(R.id.index_pull_refresh_scrollview);
        // The adapter is fetched once. The counts below show the same adapter is updated in place
        // by each pull.
        Adapter goods = adapter(a, R.id.index_favorite_product_lv);
        drag(p, -1);
        // A pull-up at the bottom appends page two, taking the list from 10 to 20. Item 10 is the
        // first of the new page.
        assertEquals(20, goods.getCount());
        assertEquals("耳机", title(goods, 10));
        assertAllLaidOut(a, R.id.index_favorite_product_lv);
        drag(p, -1);
        // The third page holds only 3 items, reaching the total of 23.
        assertEquals(23, goods.getCount());
        assertEquals("毛巾", title(goods, 22));
        drag(p, -1);
        assertEquals(23, goods.getCount());
        // With all 23 loaded, a further pull-up adds nothing and toasts instead.
        assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());
        drag(p, 1);
        // A pull-down reloads from the first page, replacing the list rather than appending to it.
        assertEquals(10, goods.getCount());
    }

    @Test
    public void tapsOpenNextScreensWithExtras() {
        TestBackend.locateAt("安徽省", "合肥市");
        MainActivity a = launch();
        // Item views are built from the adapter and clicked directly, so the test does not depend
        // on which rows are on screen.
        click(adapter(a, R.id.index_goods_category_gv).getView(0, null, null));
        Intent i = next("GoodsFiltrationListActivity");
        assertEquals("1", i.getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID));
        assertEquals("服装", i.getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME));
        Adapter hot = adapter(a, R.id.index_hot_goods_lv);
        click(hot.getView(0, null, null));
        i = next("NewGoodsListActivity");
        assertEquals("1", i.getStringExtra(Constant.CONFIG_INTENT_GOOGS_BRAND_ID));
        assertEquals("1", i.getStringExtra(Constant.CONFIG_INTENT_FIRST_GOOGS_CATEGORY_ID));
        assertEquals("1", i.getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID));
        assertEquals("爆款T恤", i.getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME));
        click(hot.getView(3, null, null));
        // Hot entries route by position. Entries 0 and 3 open NewGoodsListActivity, 1 opens
        // HtmlSecondKillActivity and 2 opens HtmlAppGroupBuyActivity, each carrying its own title.
        assertEquals("数码好物", next("NewGoodsListActivity").getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME));
        click(hot.getView(1, null, null));
        assertEquals("秒杀", next("HtmlSecondKillActivity").getStringExtra(Constant.CONFIG_INTENT_INDEX_TITLE));
        click(hot.getView(2, null, null));
        assertEquals("拼团", next("HtmlAppGroupBuyActivity").getStringExtra(Constant.CONFIG_INTENT_INDEX_TITLE));
        click(adapter(a, R.id.index_favorite_product_lv).getView(1, null, null));
        i = next("HtmlGoodsDetailActivity");
        // Favorite item 1 is the second goods, so its id is "2" and its image path ends with
        // goods2.png.
        assertEquals("2", i.getStringExtra(Constant.CONFIG_INTENT_ID));
        assertTrue(i.getStringExtra(Constant.CONFIG_INTENT_IMG).endsWith("/files/goods2.png"));
        click(a.findViewById(R.id.index_more_product_btn));
        next("GuessLikeActivity");
        click(a.findViewById(R.id.index_search_edittext));
        next("SearchGoodsActivity");
        // Marquee child 2 is the third notice, and its text becomes the detail extra.
        click(((ViewGroup) a.findViewById(R.id.marqueeView)).getChildAt(2));
        assertEquals("邀请好友可得推广奖励。", next("CompanyInfoDetailActivity").getStringExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL));
        // 选择城市: 列出开通城市, 返回所选城市后固定地址
        click(a.findViewById(R.id.index_select_address_ll));
        ShadowActivity.IntentForResult forResult = shadowOf(a).getNextStartedActivityForResult();
        // A fragment's startActivityForResult goes through the support FragmentActivity. That puts
        // a fragment index in the upper 16 bits of the request code, so only the low 16 bits are
        // compared with 133.
        assertEquals(133, forResult.requestCode & 0xffff);
        CitySelectActivity city = Robolectric.buildActivity(CitySelectActivity.class, forResult.intent).setup().get();
        TestBackend.settle();
        // The city list is the first child of CitySelectActivity's content root.
        ListView cities = (ListView) ((ViewGroup) city.findViewById(android.R.id.content)).getChildAt(0);
        // One row per served city.
        assertEquals(3, cities.getAdapter().getCount());
        // Position 1 with id 1 selects the second served city, 北京.
        cities.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        Intent result = shadowOf(city).getResultIntent();
        assertEquals("北京", result.getStringExtra(IntentBundleKey.LOCCITY));
        // The result is delivered to MainActivity by hand, using the original request intent, as
        // the system would when the picker finishes.
        shadowOf(a).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        assertTrue(Constant.IS_FIXED_ADDRESS);
    }

    @Test
    public void versionCheckPromptsNewerElseToast() {
        // Each launch runs the version check. With the package's default version, the backend
        // offers an update.
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        assertEquals("修复已知问题，优化体验", shadowOf(dialog).getMessage().toString());
        // The positive button opens the apk URL from the reply with ACTION_VIEW.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/files/app.apk"));
        // 已是最新版本 (服务器回 001)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        // With the package's stored versionCode raised to 2, this launch gets the "no update"
        // answer.
        launch();
        // No new dialog was created, so the latest one is still the first.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("没有需要更新的版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareButtonWithCachedUserOpensInvite() {
        // Stores user 1, whose cached invite code, nickname and avatar feed the share screen's
        // extras.
        TestBackend.login();
        MainActivity a = launch();
        click(a.findViewById(R.id.index_goods_upgrade_ll));
        Intent i = next("RecommendShared2Activity");
        assertEquals("YT0001", i.getStringExtra(Constant.CONFIG_INTENT_INVITE_CODE));
        assertEquals("小元", i.getStringExtra(Constant.CONFIG_INTENT_NICK_NAME));
        assertTrue(i.getStringExtra(Constant.CONFIG_INTENT_USER_AVATAR).endsWith("/files/avatar1.png"));
    }

    @Test
    public void shareButtonLoggedOutOrRefusedOpensNothing() {
        MainActivity a = launch();
        // The static callback is cleared first. It staying null proves no AppClient request
        // started while no user is stored.
        AppClient.mCallback = null;
        click(a.findViewById(R.id.index_goods_upgrade_ll));
        assertNull(AppClient.mCallback);
        // 登录失效: 回复 002 -> 405, 不跳转
        a.getSharedPreferences("yuan_tai", 0).edit().putString("user", "{\"mId\":\"1\",\"mToken\":\"bad\"}").commit();
        click(a.findViewById(R.id.index_goods_upgrade_ll));
        // With a stored but rejected token a request does run, with the home fragment itself as
        // AppClient.mCallback, yet nothing is started.
        assertSame(a.getSupportFragmentManager().findFragmentById(R.id.main_content), AppClient.mCallback);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void noLocationFixLoadsNothingUntilPullDown() {
        Activity a = launch();
        assertEquals(0, adapter(a, R.id.index_goods_category_gv).getCount());
        assertEquals(0, adapter(a, R.id.index_favorite_product_lv).getCount());
        // A pull-down loads categories and goods even without a location fix.
        drag((PullToRefreshScrollView) a.findViewById(R.id.index_pull_refresh_scrollview), 1);
        assertEquals(8, adapter(a, R.id.index_goods_category_gv).getCount());
        assertEquals(10, adapter(a, R.id.index_favorite_product_lv).getCount());
        // No area is saved without a fix.
        assertNull(SharePreferenceUtils.getInstance(a).getArea());
    }

    private static MainActivity launch() {
        // setupActivity runs create, start, resume and makes the activity visible. settle then
        // lets the startup replies land.
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        TestBackend.settle();
        return a;
    }

    private static PopupWindow popup() {
        // Returns the most recent popup the application has shown. If none new was shown, it is
        // the previous one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Adapter adapter(Activity a, int id) {
        return ((AdapterView<?>) a.findViewById(id)).getAdapter();
    }

    // 页面上排出了表格适配器里的每一项
    private static void assertAllLaidOut(Activity a, int... ids) {
        for (int id : ids) {
            AdapterView<?> grid = (AdapterView<?>) a.findViewById(id);
            // A positive count keeps an empty adapter from passing trivially with zero children.
            assertTrue(grid.getAdapter().getCount() > 0);
            assertEquals(grid.getAdapter().getCount(), grid.getChildCount());
        }
    }

    private static String title(Adapter adapter, int position) {
        // Builds a fresh item view for the position and reads its title text.
        return ((TextView) adapter.getView(position, null, null).findViewById(R.id.item_index_title_tv)).getText().toString();
    }

    // 点击后处理主线程消息 (ButterKnife 的防重复点击在下一条消息恢复)
    private static void click(View v) {
        v.performClick();
        TestBackend.settle();
    }

    private static Intent next(String screen) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Pops the next started intent; it fails with NullPointerException if none was started.
        // The regex strips everything up to the last dot, so a name like
        // ".activity.GuessLikeActivity" compares as "GuessLikeActivity".
        assertEquals(screen, i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        return i;
    }

    // 手指拖动: direction 1 在顶部下拉, -1 在底部上拉
    private static void drag(PullToRefreshScrollView p, int direction) {
        // Puts the inner scroll view at its top, or at its bottom, since ScrollView clamps the
        // large offset, so the gesture begins at the edge where that pull direction applies.
        p.getRefreshableView().scrollTo(0, direction > 0 ? 0 : 100000);
        long t = SystemClock.uptimeMillis();
        // The finger starts at mid-height, at x = 50.
        float y = p.getHeight() / 2;
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 40; i++) {
            // Forty moves of 20 px each travel 800 px in the pull direction, ending where
            // ACTION_UP is sent.
            p.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 50, y + direction * i * 20, 0));
        }
        p.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, y + direction * 800, 0));
        TestBackend.settle();
        // Runs main-looper messages posted up to one second ahead, so delayed work from the
        // refresh also completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
