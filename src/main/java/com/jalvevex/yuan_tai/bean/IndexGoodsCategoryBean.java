/*
 * Gson model of the home categories: a list of entries with a string id and name, of which
 * IndexGoodsCategoryGvAdapter shows the name.
 */
package com.jalvevex.yuan_tai.bean;

import java.util.List;

/**
 * 首页商品分类
 */
public class IndexGoodsCategoryBean {

	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public static class DataEntity {
		private String id;
		private String name;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}
}
