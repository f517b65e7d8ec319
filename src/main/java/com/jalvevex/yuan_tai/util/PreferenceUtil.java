/*
 * Static access to the yuan_tai_config preferences file, kept apart from the yuan_tai file that
 * SharePreferenceUtils uses. Booleans default to false when unset. Writes go through apply, which
 * commits asynchronously.
 */
package com.jalvevex.yuan_tai.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置项(隐私协议、轮播说明等)
 */
public class PreferenceUtil {

	private static SharedPreferences getSp(Context context) {
		return context.getSharedPreferences("yuan_tai_config", Context.MODE_PRIVATE);
	}

	public static boolean getBooleanPrivacyPreference(Context context, String key) {
		return getSp(context).getBoolean(key, false);
	}

	public static void putBooleanPrivacyPreference(Context context, String key, boolean value) {
		getSp(context).edit().putBoolean(key, value).apply();
	}

	public static void putSharePreference(Context context, String key, String value) {
		getSp(context).edit().putString(key, value).apply();
	}
}
