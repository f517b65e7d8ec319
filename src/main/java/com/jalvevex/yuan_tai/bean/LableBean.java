/*
 * Read-only label with a string id and title, filled by deserialization.
 */
package com.jalvevex.yuan_tai.bean;

/**
 * 标签(id, 标题)
 */
public class LableBean {

	private String id;
	private String title;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
