/*
 * Thin UpdateUtil subclass that fixes the boolean argument to false, both in the constructor and
 * for every checkUpdate call.
 */
package com.jalvevex.yuan_tai.activity.more;

import android.content.Context;

import com.jalvevex.yuan_tai.util.UpdateUtil;

/**
 * 版本更新(不提示已是最新版本)
 */
public class UpdateManager extends UpdateUtil {

	public UpdateManager(Context context, String versionCode, String apkUrl, String comment) {
		super(context, versionCode, apkUrl, comment, false);
	}

	public void checkUpdate() {
		checkUpdate(false);
	}
}
