/*
 * Gson fills mId and mToken from JSON keys of those same names.
 */
package com.jalvevex.yuan_tai.bean;

/**
 * 登录用户(以JSON存于SharedPreferences)
 */
public class User {

	private String mId;
	private String mToken;

	public String getmId() {
		return mId;
	}

	public String getmToken() {
		return mToken;
	}
}
