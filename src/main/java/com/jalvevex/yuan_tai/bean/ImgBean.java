/*
 * Wraps a list of uploaded images; the constructor keeps the given list object rather than a copy.
 */
package com.jalvevex.yuan_tai.bean;

import java.util.ArrayList;

/**
 * 已上传的图片
 */
public class ImgBean {

	private ArrayList<ImageBeanForOrder> data;

	public ImgBean(ArrayList<ImageBeanForOrder> data) {
		this.data = data;
	}

	public ArrayList<ImageBeanForOrder> getData() {
		return data;
	}
}
