/*
 * Reads the screen height in pixels from the context's display metrics.
 */
package com.jalvevex.yuan_tai.util;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class DensityUtil {

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
