/*
 * EventBus message: a name string that receivers compare, plus an optional payload that is null
 * when the one-argument constructor is used.
 */
package com.jalvevex.yuan_tai.bean;

/**
 * EventBus事件
 */
public class EventBean {

	private String name;
	private Object obj;

	public EventBean(String name) {
		this.name = name;
	}

	public EventBean(String name, Object obj) {
		this.name = name;
		this.obj = obj;
	}

	public String getName() {
		return name;
	}

	public Object getObj() {
		return obj;
	}
}
