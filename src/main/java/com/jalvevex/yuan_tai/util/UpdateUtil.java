/*
 * Compares the server's version code with the installed versionCode. When the server's is higher,
 * it offers a dialog whose confirm button opens the APK url through ACTION_VIEW. The constructor
 * only stores the values; checkUpdate does the comparison and chooses between the dialog and an
 * optional up-to-date toast.
 */
package com.jalvevex.yuan_tai.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 版本更新检查
 */
public class UpdateUtil {

	protected Context mContext;
	private String mVersionCode; //服务器上的版本号
	private String mApkUrl;
	private String mComment; //更新说明

	public UpdateUtil(Context context, String versionCode, String apkUrl, String comment, boolean isShowToast) {
		this.mContext = context;
		this.mVersionCode = versionCode;
		this.mApkUrl = apkUrl;
		this.mComment = comment;
	}

	/**
	 * 服务器版本较新时弹出更新框,否则按isShowToast提示已是最新版本
	 */
	public void checkUpdate(boolean isShowToast) {
		// If the package lookup fails, the installed version counts as 0, so any positive server
		// version brings up the dialog.
		int currentVersion = 0;
		try {
			currentVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// mVersionCode must hold a decimal integer; otherwise parseInt throws
		// NumberFormatException.
		if (Integer.parseInt(mVersionCode) > currentVersion) {
			showUpdateDialog();
		} else if (isShowToast) {
			ToastUtil.DisplayToast(mContext, "已是最新版本");
		}
	}

	private void showUpdateDialog() {
		new AlertDialog.Builder(mContext)
				.setTitle("发现新版本")
				.setMessage(mComment)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mApkUrl)));
					}
				})
				.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.show();
	}
}
