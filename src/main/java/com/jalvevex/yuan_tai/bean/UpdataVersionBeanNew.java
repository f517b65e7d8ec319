/*
 * Shape of the version-update reply, with the payload under data. DataEntity carries an integer
 * android_version beside the download url and the update notes.
 */
package com.jalvevex.yuan_tai.bean;

/**
 * 版本更新
 */
public class UpdataVersionBeanNew {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private int android_version;
		private String android_url;
		private String android_comment; //更新说明

		public int getAndroid_version() {
			return android_version;
		}

		public String getAndroid_url() {
			return android_url;
		}

		public String getAndroid_comment() {
			return android_comment;
		}
	}
}
