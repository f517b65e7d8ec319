/*
 * Shows a toast at once with the given duration; the two-argument form uses LENGTH_SHORT.
 */
package com.jalvevex.yuan_tai.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具
 */
public class ToastUtil {

	public static void DisplayToast(Context context, String msg) {
		DisplayToast(context, msg, Toast.LENGTH_SHORT);
	}

	public static void DisplayToast(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}
}
