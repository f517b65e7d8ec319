/*
 * Gson model of a paged goods list: totalRecord counts all matches, while datas holds one page.
 * Each entry has an id, title, image url and price; the price is a string and the adapters show it
 * as sent.
 */
package com.jalvevex.yuan_tai.bean;

import java.util.List;

/**
 * 商品列表(分页)
 */
public class GoodsCategoryBean {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private int totalRecord; //总条数
		private List<DatasEntity> datas;

		public int getTotalRecord() {
			return totalRecord;
		}

		public List<DatasEntity> getDatas() {
			return datas;
		}

		public static class DatasEntity {
			private int id;
			private String title;
			private String img;
			private String price;

			public int getId() {
				return id;
			}

			public String getTitle() {
				return title;
			}

			public String getImg() {
				return img;
			}

			public String getPrice() {
				return price;
			}
		}
	}
}
