/*
 * Drives ShopCarActivity under Robolectric against TestBackend. It checks which shops and goods
 * the cart lists, what the total reads as selections change, and that quantity changes and
 * deletions persist, shown by reopening the activity and reading the fresh screen. Every activity
 * is opened through open(), which records its controller so tearDown can take it through pause,
 * stop and destroy. Every click and scroll goes through a helper that calls TestBackend.settle(),
 * so replies and list updates have arrived before anything is asserted. Expected totals come from
 * the prices and counts the rows display, via sum and money. The third shop is the exception: its
 * rows are not laid out, so its amounts are written as literals.
 */
package com.jalvevex.yuan_tai.activity.shopcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevex.yuan_tai.R;
import com.jalvevex.yuan_tai.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: 店铺及商品列表, 选中合计, 数量加减同步到后台
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopCarActivityTest {

    /**
     * Holds the controllers of every activity opened in a test, in opening order. Only activities
     * opened through open() land here, and tearDown walks only this list.
     */
    private List<ActivityController<ShopCarActivity>> mOpened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        // 退出 EventBus, 免得留下的界面收到后面测试的事件
        for (ActivityController<ShopCarActivity> c : mOpened) {
            // Follows the real teardown order. Pause and stop run before destroy so the activity
            // passes through every callback on its way out.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void cartJob() {
        // This user's cart has three shops, but only two shop rows fit the screen set by @Config,
        // so the third shop is never a child view.
        TestBackend.login();
        ShopCarActivity a = open();
        // shown reads only laid-out child views, which is why the off-screen third shop does not
        // appear in this string.
        assertEquals("优品服饰:纯棉T恤 牛仔裤 ;优品数码:耳机 充电宝 ;", shown(a));
        // Nothing is selected on entry, so the total is zero formatted with two decimals.
        assertEquals("合计:¥0.00", total(a));

        // 选中第一家店: 其商品全部计入合计
        click(shop(a, 0).findViewById(R.id.item_shop_select_linear));
        // sum reads price and count text from the first shop's rows, so the expectation follows
        // whatever quantities the backend currently holds.
        assertEquals(money(sum(a, 0)), total(a));
        // 全选: 屏幕外第三家店(台灯1件, 抱枕2件)的商品也计入
        click(a.findViewById(R.id.shopcar_select_all_tv));
        // The off-screen shop adds 69.0 + 29.9 * 2 = 128.80. It is spelled out because sum cannot
        // read rows that are not children of the ListView.
        assertEquals(money(sum(a, 0) + sum(a, 1) + 69.0 + 29.9 * 2), total(a));

        // + 纯棉T恤: 数量加一, 合计跟着变, 后台保存
        int n = count(goods(a, 0, 0));
        click(goods(a, 0, 0).findViewById(R.id.item_goods_add_rl));
        assertEquals(n + 1, count(goods(a, 0, 0)));
        // The expression is re-evaluated with the new displayed count. Equal totals therefore show
        // that the selected sum grew by exactly one T-shirt price.
        assertEquals(money(sum(a, 0) + sum(a, 1) + 69.0 + 29.9 * 2), total(a));
        // - 耳机(1件): 提示且仍为1
        click(goods(a, 1, 0).findViewById(R.id.item_goods_sub_rl));
        // A decrease from 1 is refused: the toast appears and no change is made.
        assertEquals("数量不能再少了哦~~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(goods(a, 1, 0)));

        // 再次进入显示新数量, 然后减回原数
        ShopCarActivity b = open();
        // A fresh activity fetches the cart again, so n + 1 here proves the add reached the
        // backend and not only the row view.
        assertEquals(n + 1, count(goods(b, 0, 0)));
        click(goods(b, 0, 0).findViewById(R.id.item_goods_sub_rl));
        // Subtracting and checking a third screen restores the stored quantity this test started
        // from.
        assertEquals(n, count(goods(open(), 0, 0)));
    }

    @Test
    public void cancelSelectionAndUnselectedCounts() {
        TestBackend.login();
        ShopCarActivity a = open();
        click(a.findViewById(R.id.shopcar_select_all_tv));
        // 取消一家店: 只剩另两家的商品
        click(shop(a, 0).findViewById(R.id.item_shop_select_linear));
        // Shop 1's on-screen sum plus the off-screen shop's 128.80 remain selected.
        assertEquals(money(sum(a, 1) + 69.0 + 29.9 * 2), total(a));
        // 取消全选: 合计归零, 屏幕外的店也不再计入
        click(a.findViewById(R.id.shopcar_select_all_tv));
        assertEquals("合计:¥0.00", total(a));
        // 勾选一件商品: 合计为其单价 x 数量; 再点取消
        View jeans = goods(a, 0, 1);
        click(jeans.findViewById(R.id.item_goods_select_linear));
        // The expected total is price times count read from the same jeans row. For example, a
        // price of 120.00 with 1 piece must show 合计:¥120.00.
        assertEquals(money(Double.parseDouble(text(jeans, R.id.item_goods_price_tv)) * count(jeans)), total(a));
        // 滚到底再滚回: 店铺行重绑后这件商品仍是选中的, 再点即取消
        scrollTo(a, 2);
        // scrollTo settles after each move, so the shop rows have been rebound before the row is
        // looked up again.
        scrollTo(a, 0);
        // The row is fetched again by position because the earlier jeans view may have been
        // recycled.
        click(goods(a, 0, 1).findViewById(R.id.item_goods_select_linear));
        assertEquals("合计:¥0.00", total(a));

        // 未选中的商品改数量不计入合计; 2件减为1件
        int n = count(goods(a, 0, 0));
        click(goods(a, 0, 0).findViewById(R.id.item_goods_sub_rl));
        // The count changes on screen, yet the total stays zero because the item is not selected.
        assertEquals(n - 1, count(goods(a, 0, 0)));
        assertEquals("合计:¥0.00", total(a));
        click(goods(a, 0, 0).findViewById(R.id.item_goods_add_rl));
        // Adding back and reading a reopened screen confirms the stored count is restored.
        assertEquals(n, count(goods(open(), 0, 0)));
    }

    @Test
    public void editAndDelete() {
        // 用户2的购物车, 只在此测试中删除
        RuntimeEnvironment.getApplication().getSharedPreferences("yuan_tai", Context.MODE_PRIVATE)
                .edit().putString("user", "{\"mId\":\"2\",\"mToken\":\"t2\"}").commit();
        // The user JSON is written to the preferences before the activity is created, so this
        // screen loads user 2's cart.
        ShopCarActivity a = open();
        assertEquals("优品服饰:纯棉T恤 牛仔裤 ;优品家居:台灯 ;", shown(a));

        // 编辑: 只有该店的商品显示删除, 再点恢复
        click(shop(a, 0).findViewById(R.id.item_edit_linear));
        assertEquals(View.VISIBLE, goods(a, 0, 0).findViewById(R.id.item_delete_linear).getVisibility());
        assertEquals(View.VISIBLE, goods(a, 0, 1).findViewById(R.id.item_delete_linear).getVisibility());
        assertEquals(View.GONE, goods(a, 1, 0).findViewById(R.id.item_delete_linear).getVisibility());
        // A second click on the same shop's edit control hides the delete area again.
        click(shop(a, 0).findViewById(R.id.item_edit_linear));
        assertEquals(View.GONE, goods(a, 0, 0).findViewById(R.id.item_delete_linear).getVisibility());

        // 删除后取消: 商品仍在
        click(shop(a, 1).findViewById(R.id.item_edit_linear));
        // Shop 1 is put in edit mode first; the delete control sits on its goods row.
        click(goods(a, 1, 0).findViewById(R.id.item_delete_confirm_linear));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("优品服饰:纯棉T恤 牛仔裤 ;优品家居:台灯 ;", shown(a));
        // 删除后确定: 台灯从购物车移除, 没有商品的店也不再列出
        click(goods(a, 1, 0).findViewById(R.id.item_delete_confirm_linear));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("优品服饰:纯棉T恤 牛仔裤 ;", shown(a));
        // A reopened screen shows the deletion was stored by the backend, not only removed from
        // the adapter.
        assertEquals("优品服饰:纯棉T恤 牛仔裤 ;", shown(open()));
    }

    @Test
    public void noUserOrBadTokenLoadsNothing() {
        // 未登录: 不请求
        assertEquals(0, shops(open()).getAdapter().getCount());
        // No toast at all here means no request failed. The bad-token case below shows that a
        // failed request would toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        // 登录失效: 后台回 002, 提示失败
        RuntimeEnvironment.getApplication().getSharedPreferences("yuan_tai", Context.MODE_PRIVATE)
                .edit().putString("user", "{\"mId\":\"1\",\"mToken\":\"bad\"}").commit();
        // The request is made with a token the backend rejects: the list stays empty and the
        // failure toast appears.
        assertEquals(0, shops(open()).getAdapter().getCount());
        assertEquals("操作失败!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * setup() runs create, start and resume. The controller is registered for tearDown, and settle
     * lets the cart reply be applied before the caller reads views.
     */
    private ShopCarActivity open() {
        ActivityController<ShopCarActivity> c = Robolectric.buildActivity(ShopCarActivity.class).setup();
        mOpened.add(c);
        TestBackend.settle();
        return c.get();
    }

    /**
     * Performs the click, then settles so quantity requests, dialogs and list refreshes have
     * finished before assertions.
     */
    private static void click(View v) {
        v.performClick();
        TestBackend.settle();
    }

    /**
     * Calls setSelection on the shop list, then settles so the resulting relayout has run.
     */
    private static void scrollTo(ShopCarActivity a, int shop) {
        shops(a).setSelection(shop);
        TestBackend.settle();
    }

    private static ListView shops(ShopCarActivity a) {
        return (ListView) a.findViewById(R.id.shopcar_lv);
    }

    /**
     * The index is a child index among laid-out rows, not an adapter position. The two agree only
     * while the list is scrolled to the top.
     */
    private static View shop(ShopCarActivity a, int i) {
        return shops(a).getChildAt(i);
    }

    private static ListView goodsLv(ShopCarActivity a, int shop) {
        return (ListView) shop(a, shop).findViewById(R.id.item_shop_lv);
    }

    /**
     * Same child-index rule inside the shop row's nested goods list.
     */
    private static View goods(ShopCarActivity a, int shop, int i) {
        return goodsLv(a, shop).getChildAt(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Parses the displayed quantity. Non-integer text throws NumberFormatException.
     */
    private static int count(View goodsRow) {
        return Integer.parseInt(text(goodsRow, R.id.item_goods_sum_tv));
    }

    /** 界面上的店名及其商品名 */
    private static String shown(ShopCarActivity a) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < shops(a).getChildCount(); i++) {
            sb.append(text(shop(a, i), R.id.item_shop_name_tv)).append(':');
            for (int j = 0; j < goodsLv(a, i).getChildCount(); j++) {
                sb.append(text(goods(a, i, j), R.id.item_goods_name_tv)).append(' ');
            }
            // Each shop ends with the last item's trailing space and then ';', for example
            // "优品数码:耳机 充电宝 ;".
            sb.append(';');
        }
        return sb.toString();
    }

    /** 一家店界面上的 单价 x 数量 之和 */
    private static double sum(ShopCarActivity a, int shop) {
        double sum = 0;
        for (int j = 0; j < goodsLv(a, shop).getChildCount(); j++) {
            // Only laid-out goods rows are summed. Double rounding error is absorbed when money
            // rounds to two decimals.
            sum += Double.parseDouble(text(goods(a, shop, j), R.id.item_goods_price_tv)) * count(goods(a, shop, j));
        }
        return sum;
    }

    private static String total(ShopCarActivity a) {
        // Searches from the decor view, so the total text is found anywhere in the window.
        return text(a.getWindow().getDecorView(), R.id.shopcar_total_tv);
    }

    private static String money(double v) {
        // %.2f rounds half-up. For example, 128.8 becomes 合计:¥128.80, the form the assertions
        // compare against the screen.
        return String.format("合计:¥%.2f", v);
    }
}
