/*
 * Immutable pair of city id and name, of which only the name can be read.
 */
package com.jalvevex.yuan_tai.bean;

/**
 * 当前服务城市
 */
public class Area {

	private String id;
	private String name;

	public Area(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
