/*
 * Shared test setup. start launches MallServer from its data file once and publishes its URL as a
 * system property. login and locateAt seed the cached user and the device location, and settle
 * pumps the main looper until callbacks stop. CityGeocoder replaces Geocoder so that every reverse
 * lookup returns the address locateAt stored.
 */
package com.jalvevex.yuan_tai;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.jalvevex.yuan_tai.activity.base.Constant;

import mallserver.MallServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 测试公用: 启动后台替身并让 AppClient 指向它, 设置定位, 等待网络回调处理完
 */
public final class TestBackend {

    /**
     * Kept across tests in the same JVM, so the server is launched and its URL published only
     * once.
     */
    private static MallServer sServer;

    /** 每个测试先调用: AppClient 的地址在类加载时读取 */
    public static synchronized void start() throws IOException {
        if (sServer == null) {
            sServer = MallServer.start("stubs/mall-data.json");
            // Only the first start sets this property; later calls leave it untouched.
            System.setProperty("ytmall.base_url", sServer.baseUrl());
        }
        // Reset on every call, not only the first, so each test begins with IS_FIXED_ADDRESS
        // false.
        Constant.IS_FIXED_ADDRESS = false;
    }

    /** 缓存登录用户(后台数据中的用户1) */
    public static void login() {
        // Writes the same file and key that SharePreferenceUtils.getUser reads, using the field
        // names Gson maps onto User. commit writes synchronously, before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("yuan_tai", Context.MODE_PRIVATE)
                .edit().putString("user", "{\"mId\":\"1\",\"mToken\":\"t1\"}").commit();
    }

    /** 设备的最后定位及其地址 */
    public static void locateAt(String province, String city) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted so that the app's location permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.82);
        fix.setLongitude(117.23);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        // Cleared before adding so only the latest address is returned, even when locateAt ran in
        // an earlier test.
        CityGeocoder.sAddresses.clear();
        CityGeocoder.sAddresses.add(address);
    }

    /** 处理主线程消息, 直到 300ms 内没有新的回调 */
    public static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10000;
        int quiet = 0;
        // Stops after 15 consecutive idle checks 20ms apart, which is about 300ms of quiet, or
        // after 10 seconds in total; any busy check resets the count.
        while (quiet < 15 && System.currentTimeMillis() < deadline) {
            if (looper.isIdle()) {
                quiet++;
            } else {
                // idle runs every message that is due, and those messages may post more; the
                // counter restarts so the new ones get their own quiet window.
                looper.idle();
                quiet = 0;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** 所有 Geocoder 返回同一地址 */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        static List<Address> sAddresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and the result limit and returns the shared list itself.
            return sAddresses;
        }
    }
}
