/*
 * Goods entry under a home group, filled once through the constructor; the class has no getters
 * for title, title2, img, id or price.
 */
package com.jalvevex.yuan_tai.bean;

/**
 * 首页分组下的商品
 */
public class IndexGoodsBean {

	private String title;
	private String img;
	private int id;
	private String title2;
	private String price;

	public IndexGoodsBean(String title, String img, int id, String title2, String price) {
		this.title = title;
		this.img = img;
		this.id = id;
		this.title2 = title2;
		this.price = price;
	}
}
