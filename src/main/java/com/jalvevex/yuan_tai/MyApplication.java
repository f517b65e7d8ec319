/*
 * Initializes the process-wide ImageLoader singleton with default settings when the application
 * starts, so later displayImage calls in the adapters find it ready.
 */
package com.jalvevex.yuan_tai;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用初始化: 图片加载器须在任何 displayImage 之前初始化
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
