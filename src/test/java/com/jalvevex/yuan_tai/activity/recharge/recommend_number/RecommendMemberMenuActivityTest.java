/*
 * Robolectric tests for the recommended-member screen against MallServer. They cover the team
 * count text, tab titles with per-level counts, paged member lists loaded by pulling up, and the
 * withdraw button. They also cover the result sent on going back and direct getResult calls with
 * unusual replies. Each test opens the activity through open, which settles the main looper so
 * replies are applied before any assertion. The list and row helpers reach into the
 * PullToRefreshListView's header-wrapped adapter.
 */
package com.jalvevex.yuan_tai.activity.recharge.recommend_number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.TestBackend;
import com.jalvevex.yuan_tai.activity.recharge.rewards_member.WithDrawActivity;
import com.jalvevex.yuan_tai.network.AppClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * 我的推荐成员: 团队人数、两个页签、各级成员列表及分页、提现、返回、失败回复 (工作 8 至 10)
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendMemberMenuActivityTest {

    @Before
    public void setUp() throws Exception {
        // Only starts the server; each test seeds its own cached user, or none, before opening the
        // screen.
        TestBackend.start();
    }

    @Test
    public void teamCountTabsAndLevelListsPageToTheirCounts() {
        // User 1 in the data file has 12 first-level and 3 second-level members, as the assertions
        // below expect.
        TestBackend.login();
        RecommendMemberMenuActivity activity = open();
        assertEquals("12人", text(activity, R.id.team_number_tv));
        // The second tab's count stays empty until that page has loaded its own list.
        assertEquals("一级成员(12)|二级成员()", tabs(activity));
        PullToRefreshListView a = list(page(activity, 0));
        // The first page holds 10 rows; one pull-up fetches the remaining 2, making 12.
        assertEquals(10, rows(a));
        pullUp(a);
        assertEquals(12, rows(a));
        assertEquals("小刚", name(a, 11));
        // With all 12 loaded, a further pull-up shows the no-more-data toast and adds nothing.
        pullUp(a);
        assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());
        assertEquals(12, rows(a));

        // Tapping the tab selects page 1 of the pager, and that page's load fills in the second
        // count.
        tab(activity, 1).performClick();
        TestBackend.settle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.myrecommend_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("一级成员(12)|二级成员(3)", tabs(activity));
        PullToRefreshListView b = list(page(activity, 1));
        assertEquals(3, rows(b));
        assertEquals("阿龙", name(b, 2));
        // Cleared so the next toast check sees a toast raised by this pull, not the earlier one.
        ShadowToast.reset();
        pullUp(b);
        assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(b));
    }

    @Test
    public void withdrawBackAfterRefreshAndFailedReplyWithData() {
        // 奖励金额为 0 的会员没有提现额度
        cacheUser("{\"mId\":\"4\",\"mToken\":\"t4\"}");
        // User 4 has a zero award amount, so the button only shows a toast and starts no activity.
        RecommendMemberMenuActivity none = open();
        none.findViewById(R.id.cash_back_rl).performClick();
        TestBackend.settle();
        assertEquals("没有体现额度", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(none).getNextStartedActivity());
        TestBackend.login();
        // Runs twice to cover both ways back: the arrow on the first pass and the back key on the
        // second.
        for (int i = 0; i < 2; i++) {
            // 页面自己请求的会员信息带奖励金额 12.00: 提现打开提现页
            RecommendMemberMenuActivity activity = open();
            activity.findViewById(R.id.cash_back_rl).performClick();
            TestBackend.settle();
            assertEquals(WithDrawActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // 提现页返回成功后刷新, 返回键或箭头都返回 145
            ((TextView) activity.findViewById(R.id.team_number_tv)).setText("");
            // A RESULT_OK with request code 133 must make the screen reload its data.
            activity.onActivityResult(133, Activity.RESULT_OK, null);
            TestBackend.settle();
            assertEquals("12人", text(activity, R.id.team_number_tv));
            if (i == 0) {
                activity.findViewById(R.id.top_back_iv).performClick();
            } else {
                activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
            TestBackend.settle();
            assertEquals(145, shadowOf(activity).getResultCode());
            assertTrue(activity.isFinishing());
        }
        RecommendMemberMenuActivity activity = open();
        // A 405 reply carrying code 004 and an empty data object still opens the withdraw page.
        activity.getResult("{\"code\":\"004\",\"msg\":\"请先认证\",\"data\":{}}", 405);
        assertEquals(WithDrawActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void levelThreeListWhereAHostShowsIt() {
        // 无缓存用户时主页不请求, 再缓存用户并显示三级列表
        cacheUser(null);
        RecommendMemberMenuActivity activity = open();
        // Logging in after the activity opened means only the fragment added below requests with a
        // user.
        TestBackend.login();
        ReLevelCFragment c = new ReLevelCFragment();
        // ReLevelCFragment is not part of the pager, so it is added directly to the content view
        // to get a view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, c).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The fragment is marked visible before settling, as a pager would do on selection.
        c.setUserVisibleHint(true);
        TestBackend.settle();
        PullToRefreshListView list = list(c);
        assertEquals(2, rows(list));
        assertEquals("阿峰", name(list, 1));
        pullUp(list);
        assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(list));
    }

    @Test
    public void noUserRequestsNothingAndScreenStillOpens() {
        cacheUser(null);
        // mCallback is nulled first, so finding it still null after open shows that no request was
        // made.
        AppClient.mCallback = null;
        RecommendMemberMenuActivity activity = open();
        assertNull(AppClient.mCallback);
        assertEquals("", text(activity, R.id.team_number_tv));
        // Without a user, the pager never gets an adapter.
        assertNull(((ViewPager) activity.findViewById(R.id.myrecommend_pager)).getAdapter());
    }

    @Test
    public void badTokenGives405WithoutDataAndNothingOpens() {
        // User 1 with a wrong token: the server answers 405 without data, so the count stays blank
        // and nothing opens.
        cacheUser("{\"mId\":\"1\",\"mToken\":\"bad\"}");
        RecommendMemberMenuActivity activity = open();
        assertEquals("", text(activity, R.id.team_number_tv));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void replyWithoutBodyKeepsRowsAndCount() {
        TestBackend.login();
        RecommendMemberMenuActivity activity = open();
        Fragment a = page(activity, 0);
        ((ReLevelAFragment) a).getResult("{\"code\":\"000\",\"data\":{\"count\":12}}", 223);
        // The bodyless reply sent just above leaves the 10 loaded rows unchanged.
        assertEquals(10, rows(list(a)));
        assertEquals("一级成员(12)|二级成员()", tabs(activity));
        // 计数仍来自 count, 所以还能继续分页
        pullUp(list(a));
        assertEquals(12, rows(list(a)));
        Fragment b = page(activity, 1);
        ((ReLevelBFragment) b).getResult("{\"code\":\"000\",\"data\":{\"count\":3}}", 225);
        assertEquals("一级成员(12)|二级成员(3)", tabs(activity));
        // Page 1 had loaded no rows before its bodyless reply, so it shows none while its tab
        // still takes the count 3.
        assertEquals(0, rows(list(b)));
    }

    private static RecommendMemberMenuActivity open() {
        // setupActivity runs the activity through to resumed; settle then lets its network replies
        // apply.
        RecommendMemberMenuActivity activity = Robolectric.setupActivity(RecommendMemberMenuActivity.class);
        TestBackend.settle();
        return activity;
    }

    private static void cacheUser(String json) {
        // A null json removes the user key, since putString with null acts as remove; mode 0 is
        // MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("yuan_tai", 0).edit().putString("user", json).commit();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static TextView tab(Activity activity, int i) {
        ViewGroup strip = (ViewGroup) activity.findViewById(R.id.myrecommend_tabs);
        // The strip's only child is the LinearLayout of tabs, so child i of that layout is tab i.
        return (TextView) ((ViewGroup) strip.getChildAt(0)).getChildAt(i);
    }

    private static String tabs(Activity activity) {
        return tab(activity, 0).getText() + "|" + tab(activity, 1).getText();
    }

    private static Fragment page(Activity activity, int i) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.myrecommend_pager);
        // getItem is called on the adapter itself, and the helpers below need it to return the
        // fragment the pager shows.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private static PullToRefreshListView list(Fragment f) {
        return (PullToRefreshListView) f.getView().findViewById(R.id.fragment_myrecommend_list);
    }

    private static int rows(PullToRefreshListView list) {
        // The refreshable ListView wraps its adapter for header and footer views, so the wrapped
        // adapter's count excludes the pull-to-refresh loading views.
        return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter().getCount();
    }

    private static String name(PullToRefreshListView list, int row) {
        ListView lv = list.getRefreshableView();
        // Adapter positions count header views first, so row 0 of the member list is offset by the
        // header count.
        return ((TextView) lv.getAdapter().getView(row + lv.getHeaderViewsCount(), null, lv)
                .findViewById(R.id.item_level_name_tv)).getText().toString();
    }

    /** 滚到底部后向上拖动并松手 */
    private static void pullUp(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        // Selecting the second-to-last item scrolls the list to its end, so the pull starts from
        // the bottom.
        list.setSelection(list.getCount() - 2);
        // idleFor advances the main looper clock by 100ms so the scroll settles before the gesture
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten 20px steps move the finger 200px up from mid-height before release.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y - 20 * i, 0));
        }
        // ACTION_UP at the final point releases the pull; settle then lets the page request and
        // its reply run.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y - 200, 0));
        TestBackend.settle();
    }
}
