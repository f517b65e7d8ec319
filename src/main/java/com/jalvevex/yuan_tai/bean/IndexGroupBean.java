/*
 * Home group record with a goods_id and an image url; the adapter binds only img.
 */
package com.jalvevex.yuan_tai.bean;

/**
 * 首页商品分组
 */
public class IndexGroupBean {

	private String goods_id;
	private String img;

	public String getGoods_id() {
		return goods_id;
	}

	public String getImg() {
		return img;
	}
}
