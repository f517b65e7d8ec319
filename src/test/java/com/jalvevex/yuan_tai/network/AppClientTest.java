/*
 * Exercises AppClient's request paths against TestBackend, with a callback that records each reply
 * as "type body". Each path is checked for three outcomes. A good token arrives under the caller's
 * type, the backend's 002 code arrives as 405, and a refused connection to a just-closed port
 * arrives as 404 with the exception text. Further tests check that overlapping requests reach
 * their own callbacks, that getWithCheck always uses the given tag, that doPost returns the body
 * synchronously, that single-image uploads report as 269, and that a multi-image upload saves
 * scaled copies and calls back once with all results.
 */
package com.jalvevex.yuan_tai.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.jalvevex.yuan_tai.TestBackend;
import com.jalvevex.yuan_tai.activity.base.Constant;
import com.jalvevex.yuan_tai.activity.interfaces.GetBeanCallBack;
import com.jalvevex.yuan_tai.activity.interfaces.GetResultCallBack;
import com.jalvevex.yuan_tai.bean.ImgBean;
import com.jalvevex.yuan_tai.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * AppClient 的各通道对后台替身: 标识/405/404, getWithCheck, doPost, 上传(269), 多图上传
 */
@RunWith(RobolectricTestRunner.class)
public class AppClientTest {

    /**
     * Holds replies in arrival order. expect consumes and clears them, so each check sees only the
     * replies since the last one.
     */
    private final List<String> mResults = new ArrayList<String>();
    private final GetResultCallBack mCallBack = new GetResultCallBack() {
        @Override
        public void getResult(String result, int type) {
            // The type is prefixed so expect can check the tag and the body together.
            mResults.add(type + " " + result);
        }
    };

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    // 期望恰好一次回调, 标识为 type 且内容含 part
    private void expect(int type, String part) {
        // Settles first so asynchronous replies have arrived. Exactly one entry also rules out a
        // duplicate callback.
        TestBackend.settle();
        assertEquals(mResults.toString(), 1, mResults.size());
        assertTrue(mResults.get(0), mResults.get(0).startsWith(type + " ") && mResults.get(0).contains(part));
        mResults.clear();
    }

    private static String closedPortUrl() throws Exception {
        // Port 0 lets the system pick a free port. Closing the socket leaves a port where
        // connections are refused, producing a ConnectException.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        socket.close();
        return "http://127.0.0.1:" + socket.getLocalPort() + "/YTMallApp/";
    }

    /**
     * Form fields for user 1's recommended-member list. Only the token varies between good and
     * rejected calls.
     */
    private HashMap<String, String> memberParams(String token) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("size", "10");
        params.put("no", "1");
        params.put("lt-id", "1");
        params.put("lt-token", token);
        params.put("level", "1");
        return params;
    }

    private static String image(int width, int height, Bitmap.CompressFormat format) throws Exception {
        // Writes a blank ARGB bitmap of the given size to a temp file in the cache directory, as
        // PNG or JPEG at quality 90, and returns its path.
        File file = File.createTempFile("img", format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg",
                RuntimeEnvironment.getApplication().getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        out.close();
        return file.getPath();
    }

    private static String uploadedUrl(String reply) {
        return reply.substring(reply.indexOf("\"url\":\"") + 7, reply.lastIndexOf('"'));
    }

    @Test
    public void getChecksCode() throws Exception {
        AppClient.getUserBaseInfo("1", "t1", mCallBack);
        // getUserBaseInfo reports under type 224.
        expect(224, "\"invite_code\":\"YT0001\"");
        AppClient.getUserBaseInfo("1", "bad", mCallBack);
        expect(405, "\"code\":\"002\"");
        // mCallback 仍是上面调用设置的回调
        AppClient.get(closedPortUrl() + "user/personInfo?lt-id=1&lt-token=t1", 224);
        expect(404, "ConnectException");
    }

    @Test
    public void postChecksCode() throws Exception {
        AppClient.postMyRecommendNumberDetail("10", "1", "1", "t1", "1", mCallBack);
        // postMyRecommendNumberDetail reports under type 223.
        expect(223, "\"count\":12");
        AppClient.postMyRecommendNumberDetail("10", "1", "1", "bad", "1", mCallBack);
        expect(405, "\"code\":\"002\"");
        AppClient.post(closedPortUrl() + "spreadAwards/memberList?", memberParams("t1"), 223);
        expect(404, "ConnectException");
    }

    @Test
    public void postWithOutCheckChecksCode() throws Exception {
        // postWithOutCheck takes no callback argument, so the static callback is set by hand.
        AppClient.mCallback = mCallBack;
        AppClient.postWithOutCheck(AppClient.API_POST_MYRECOMMENDDETAIL_INFO, memberParams("t1"), 299);
        expect(299, "\"count\":12");
        AppClient.postWithOutCheck(AppClient.API_POST_MYRECOMMENDDETAIL_INFO, memberParams("bad"), 299);
        // A rejected token still arrives as 405 on this path.
        expect(405, "\"code\":\"002\"");
        AppClient.postWithOutCheck(closedPortUrl() + "spreadAwards/memberList?", memberParams("t1"), 299);
        expect(404, "ConnectException");
    }

    @Test
    public void overlappingRequestsAnswerTheirOwnCallers() {
        final List<String> other = new ArrayList<String>();
        AppClient.getUserBaseInfo("1", "t1", mCallBack);
        // Both requests start before either settles. A reply sent to whichever callback was set
        // last would put both replies in mResults.
        AppClient.postMyRecommendNumberDetail("10", "1", "1", "t1", "1", new GetResultCallBack() {
            @Override
            public void getResult(String result, int type) {
                other.add(type + " " + result);
            }
        });
        expect(224, "\"invite_code\":\"YT0001\"");
        assertEquals(1, other.size());
        assertTrue(other.get(0), other.get(0).startsWith("223 "));
    }

    @Test
    public void getWithCheckAlwaysGivesTag() throws Exception {
        AppClient.mCallback = mCallBack;
        AppClient.getWithCheck(String.format(AppClient.API_GET_USER_BASE_INFO, "1", "bad"), 289);
        // getWithCheck reports the 002 reply under the requested 289 rather than 405.
        expect(289, "\"code\":\"002\"");
    }

    @Test
    public void doPostReturnsBody() {
        // doPost is synchronous and returns the body, with no callback and no settle.
        assertTrue(AppClient.doPost(AppClient.API_POST_MYRECOMMENDDETAIL_INFO, memberParams("t1")).contains("\"count\":12"));
    }

    @Test
    public void uploadsReachTag269() throws Exception {
        String path = image(40, 30, Bitmap.CompressFormat.PNG);
        // 用户2上传, 不改动其他测试读取的用户1头像
        AppClient.postUploadAvator("2", "t2", path, RuntimeEnvironment.getApplication(), mCallBack);
        TestBackend.settle();
        // The raw reply is kept because expect clears the list.
        String reply = mResults.get(0);
        expect(269, "\"code\":\"000\"");
        byte[] served = new URL(uploadedUrl(reply)).openStream().readAllBytes();
        // The bytes served at the returned URL must equal the source file, so the avatar is
        // uploaded unaltered.
        assertTrue(Arrays.equals(java.nio.file.Files.readAllBytes(new File(path).toPath()), served));
        AppClient.postUploadShopPicture("2", "t2", path, "t2", RuntimeEnvironment.getApplication(), mCallBack);
        // Shop picture upload also reports under 269.
        expect(269, "\"url\":\"");
    }

    @Test
    public void uploadImgsCallsBackOnceWithAll() throws Exception {
        File dir = new File(FileUtils.getInst().getBasePath() + "/Download");
        // Files already in Download are counted first, so only this test's two new files are
        // checked.
        int saved = dir.exists() ? dir.list().length : 0;
        final List<ImgBean> beans = new ArrayList<ImgBean>();
        final List<Integer> types = new ArrayList<Integer>();
        GetBeanCallBack<ImgBean> callBack = new GetBeanCallBack<ImgBean>() {
            @Override
            public void getResult(ImgBean bean, int type) {
                beans.add(bean);
                types.add(type);
            }
        };
        AppClient client = AppClient.getInstance();
        client.uploadImgs("2", "t2", Arrays.asList(image(1000, 500, Bitmap.CompressFormat.PNG),
                image(300, 1200, Bitmap.CompressFormat.JPEG)), "order", RuntimeEnvironment.getApplication(), callBack);
        TestBackend.settle();
        // The whole batch produces a single callback with REQUEST_TYPE_UPLOAD_PICS.
        assertEquals(Arrays.asList(Constant.REQUEST_TYPE_UPLOAD_PICS), types);
        // Each image leaves one saved copy in Download.
        assertEquals(saved + 2, dir.list().length);
        // Sizes are compared as a set, so the order of results in the bean does not matter.
        HashSet<String> sizes = new HashSet<String>();
        for (int i = 0; i < beans.get(0).getData().size(); i++) {
            // Each returned URL is downloaded and decoded with ImageIO to read the stored image's
            // real dimensions.
            BufferedImage img = ImageIO.read(new URL(beans.get(0).getData().get(i).getUrl()));
            sizes.add(img.getWidth() + "x" + img.getHeight());
        }
        // 1000x500 -> 采样500x250 -> 缩放360x180; 300x1200 -> 采样150x600
        assertEquals(new HashSet<String>(Arrays.asList("360x180", "150x600")), sizes);
        // 同一实例再传一批, 后台拒绝(登录失效)的也计数: 仍回调一次, 没有图片
        beans.clear();
        types.clear();
        client.uploadImgs("2", "bad", Arrays.asList(image(40, 30, Bitmap.CompressFormat.PNG),
                image(40, 30, Bitmap.CompressFormat.PNG)), "order", RuntimeEnvironment.getApplication(), callBack);
        TestBackend.settle();
        assertEquals(Arrays.asList(Constant.REQUEST_TYPE_UPLOAD_PICS), types);
        // The rejected batch still yields one bean, but its data list is empty.
        assertEquals(0, beans.get(0).getData().size());
    }
}
