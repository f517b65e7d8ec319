/*
 * Wraps android.util.Log with three fixed tags: normal at debug level, api at info and error at
 * error.
 */
package com.jalvevex.yuan_tai.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogsUtil {

	public static void normal(String msg) {
		Log.d("normal", msg);
	}

	public static void api(String msg) {
		Log.i("api", msg);
	}

	public static void error(String msg) {
		Log.e("error", msg);
	}
}
