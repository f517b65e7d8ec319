/*
 * Robolectric test that boots MainActivity against the local MallServer with a located device and
 * waits for the replies. It checks the item counts of the home grids, prints the notice and item
 * titles, and renders the decor view into target/home.png. setUp must run before the activity is
 * created so that AppClient sees the server address.
 */
package com.jalvevex.yuan_tai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jalvevex.yuan_tai.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 启动: 启动页承载首页, 打印首页内容并截图到 target/home.png (README 的启动命令)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = TestBackend.CityGeocoder.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Starts the server once per JVM and sets the base URL property; this must happen before
        // any activity is created.
        TestBackend.start();
        // Gives location lookups a GPS fix and a province/city address before the home screen asks
        // for them.
        TestBackend.locateAt("安徽省", "合肥市");
    }

    @Test
    public void launcherShowsHomeScreen() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Network callbacks reach the UI as main-thread messages, which settle keeps running until
        // none arrive.
        TestBackend.settle();

        GridView categories = (GridView) activity.findViewById(R.id.index_goods_category_gv);
        GridView hotGoods = (GridView) activity.findViewById(R.id.index_hot_goods_lv);
        GridView favorites = (GridView) activity.findViewById(R.id.index_favorite_product_lv);
        // The notice text is read from the marquee's first child view.
        TextView notice = (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.marqueeView)).getChildAt(0);
        assertEquals(8, categories.getAdapter().getCount());
        assertEquals(4, hotGoods.getAdapter().getCount());
        assertEquals(10, favorites.getAdapter().getCount());
        assertNotNull(notice);

        System.out.println("首页 公告: " + notice.getText());
        System.out.println("首页 分类: " + titles(categories));
        System.out.println("首页 热门: " + titles(hotGoods));
        System.out.println("首页 猜你喜欢: " + titles(favorites));

        View root = activity.getWindow().getDecorView();
        // The decor view is laid out at the configured 360x640dp xhdpi screen, that is 720x1280
        // pixels, and the bitmap takes that size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("截图: " + png.getAbsolutePath());
    }

    private static String titles(GridView grid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a fresh item, so titles are read without
            // relying on the grid's laid-out children.
            View item = grid.getAdapter().getView(i, null, grid);
            sb.append(((TextView) item.findViewById(R.id.item_index_title_tv)).getText()).append(' ');
        }
        // trim drops the trailing space left after the last title.
        return sb.toString().trim();
    }
}
