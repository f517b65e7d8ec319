/*
 * Renders one banner page. createView builds a single ImageView stretched with FIT_XY and keeps it
 * in the field. UpdateUI later loads that page's image URL into the same view through the
 * ImageLoader singleton, so createView must run first on each holder.
 */
package com.jalvevex.yuan_tai.selfview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 轮播图的一页: 显示网络图片
 */
public class NetworkImageHolderView implements CBPageAdapter.Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoader.getInstance().displayImage(data, imageView);
    }
}
