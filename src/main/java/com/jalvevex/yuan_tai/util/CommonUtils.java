/*
 * Two static string helpers: one rewrites every empty object literal in a JSON text, and the other
 * joins integer ids with commas.
 */
package com.jalvevex.yuan_tai.util;

import java.util.List;

/**
 * 通用工具
 */
public class CommonUtils {

	/**
	 * 把空对象{}换成"",避免Gson解析字符串字段时出错
	 */
	public static String removeBrace(String json) {
		return json.replace("{}", "\"\"");
	}

	/**
	 * [1,2,3] -> "1,2,3"
	 */
	public static String getListIds(List<Integer> ids) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ids.size(); i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(ids.get(i));
		}
		return sb.toString();
	}
}
