/*
 * Gson model for one uploaded image, exposing only its url.
 */
package com.jalvevex.yuan_tai.bean;

/**
 * 上传图片的返回
 */
public class ImageBeanForOrder {

	private String url;

	public String getUrl() {
		return url;
	}
}
