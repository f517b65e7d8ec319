/*
 * Holder for cart item entries, where only the nested DatasEntity carries data. Each entry is a
 * cart line keyed by cart id, with count, image, title, rating, unit price and spec. count is the
 * only mutable field, so setCount lets a quantity change be written into the entry in place, and
 * updateTotal then reads price times the new count.
 */
package com.jalvevex.yuan_tai.bean;

/**
 * 购物车商品
 */
public class ShopCartBean {

	public static class DataEntity {

		public static class DatasEntity {
			private int id; //购物车条目id
			private int count;
			private String img;
			private String title;
			private float mark; //评分
			private double price;
			private String speces; //规格

			public int getId() {
				return id;
			}

			public int getCount() {
				return count;
			}

			public void setCount(int count) {
				this.count = count;
			}

			public String getImg() {
				return img;
			}

			public String getTitle() {
				return title;
			}

			public float getMark() {
				return mark;
			}

			public double getPrice() {
				return price;
			}

			public String getSpeces() {
				return speces;
			}
		}
	}
}
