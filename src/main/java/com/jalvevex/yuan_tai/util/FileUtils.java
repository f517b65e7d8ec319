/*
 * Lazily created synchronized singleton. getBasePath creates the yuan_tai folder under external
 * storage if needed and returns its absolute path on every call.
 */
package com.jalvevex.yuan_tai.util;

import android.os.Environment;

import java.io.File;

/**
 * 文件路径工具
 */
public class FileUtils {

	private static FileUtils mInst;

	public static synchronized FileUtils getInst() {
		if (mInst == null) {
			mInst = new FileUtils();
		}
		return mInst;
	}

	/**
	 * 应用在存储卡上的根目录
	 */
	public String getBasePath() {
		File dir = new File(Environment.getExternalStorageDirectory(), "yuan_tai");
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
