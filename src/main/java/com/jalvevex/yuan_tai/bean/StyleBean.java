/*
 * Holds one product spec as three strings and three int ids. isFullData reports whether title,
 * price and rest are all non-empty, and toString joins those three with commas.
 */
package com.jalvevex.yuan_tai.bean;

import android.text.TextUtils;

/**
 * 商品规格(名称、价格、库存)
 */
public class StyleBean {

	private String title;
	private String price;
	private String rest; //库存
	private int speces_id;
	private int price_id;
	private int num_id;

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	public String getRest() {
		return rest;
	}

	public int getSpeces_id() {
		return speces_id;
	}

	public int getPrice_id() {
		return price_id;
	}

	public int getNum_id() {
		return num_id;
	}

	/**
	 * 名称、价格、库存都已填写
	 */
	public boolean isFullData() {
		// TextUtils.isEmpty treats null and "" alike, so an unset field and a blank one both make
		// the spec incomplete.
		return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(price) && !TextUtils.isEmpty(rest);
	}

	@Override
	public String toString() {
		return title + "," + price + "," + rest;
	}
}
