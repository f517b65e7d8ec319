/*
 * Gson model of the real-name verification reply: a data object with status and reason strings.
 */
package com.jalvevex.yuan_tai.bean;

/**
 * 实名认证状态
 */
public class CertificationStatusBean {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private String status;
		private String reason;

		public String getStatus() {
			return status;
		}

		public String getReason() {
			return reason;
		}
	}
}
