/*
 * Gson model whose data field is the whole reply value as a single string.
 */
package com.jalvevex.yuan_tai.bean;

/**
 * 客服电话
 */
public class KefuBean {

	private String data;

	public String getData() {
		return data;
	}
}
