/*
 * Stores objects as Gson JSON strings in the yuan_tai preferences file, one key per type. user and
 * recommend_number_info are only read here, area is both saved and read, and area_limited is only
 * saved. getInstance builds a new wrapper on each call, and all wrappers read the same underlying
 * file.
 */
package com.jalvevex.yuan_tai.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalvevex.yuan_tai.bean.Area;
import com.jalvevex.yuan_tai.bean.AreaLimited;
import com.jalvevex.yuan_tai.bean.RecommendNumberInfo;
import com.jalvevex.yuan_tai.bean.User;

/**
 * 以JSON保存对象的SharedPreferences
 */
public class SharePreferenceUtils {

	private SharedPreferences mSp;
	private Gson mGson = new Gson();

	private SharePreferenceUtils(Context context) {
		// The application context is used, so holding a wrapper does not keep an activity alive.
		mSp = context.getApplicationContext().getSharedPreferences("yuan_tai", Context.MODE_PRIVATE);
	}

	public static SharePreferenceUtils getInstance(Context context) {
		return new SharePreferenceUtils(context);
	}

	private <T> T get(String key, Class<T> cls) {
		String json = mSp.getString(key, null);
		// A missing key yields null without calling Gson, which is how getUser reports that nobody
		// is logged in.
		return json == null ? null : mGson.fromJson(json, cls);
	}

	private void put(String key, Object obj) {
		mSp.edit().putString(key, mGson.toJson(obj)).apply();
	}

	public User getUser() {
		return get("user", User.class);
	}

	public RecommendNumberInfo getRecommendNumberInfo() {
		return get("recommend_number_info", RecommendNumberInfo.class);
	}

	public void saveAreaLimited(AreaLimited areaLimited) {
		put("area_limited", areaLimited);
	}

	public void saveArea(Area area) {
		put("area", area);
	}

	public Area getArea() {
		return get("area", Area.class);
	}
}
