/*
 * Shape of the version-update reply: the payload sits under data, and its DataEntity exposes the
 * download url and the comment text.
 */
package com.jalvevex.yuan_tai.bean;

/**
 * 版本更新(旧接口)
 */
public class UpdataVersionBean {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private String url;
		private String comment;

		public String getUrl() {
			return url;
		}

		public String getComment() {
			return comment;
		}
	}
}
