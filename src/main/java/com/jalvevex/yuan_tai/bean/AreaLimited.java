/*
 * Holds a located province and city, set once in the constructor and with no getters.
 */
package com.jalvevex.yuan_tai.bean;

/**
 * 定位到的省市
 */
public class AreaLimited {

	private String province;
	private String city;

	public AreaLimited(String province, String city) {
		this.province = province;
		this.city = city;
	}
}
