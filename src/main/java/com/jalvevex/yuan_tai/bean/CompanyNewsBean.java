/*
 * Gson model of the announcement list: data holds datas, each entry with a title and a content
 * string. JSON fields that are missing stay null.
 */
package com.jalvevex.yuan_tai.bean;

import java.util.List;

/**
 * 公告列表
 */
public class CompanyNewsBean {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private List<DatasEntity> datas;

		public List<DatasEntity> getDatas() {
			return datas;
		}

		public static class DatasEntity {
			private String title;
			private String content;

			public String getTitle() {
				return title;
			}

			public String getContent() {
				return content;
			}
		}
	}
}
