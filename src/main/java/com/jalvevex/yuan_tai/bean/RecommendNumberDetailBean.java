/*
 * Gson model of the recommended members reply: count is the total for the level and body is the
 * current page. count can exceed the size of body when results are paged, for example count 45
 * with a page of 20.
 */
package com.jalvevex.yuan_tai.bean;

import java.util.List;

/**
 * 推荐会员列表
 */
public class RecommendNumberDetailBean {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private int count; //该级会员总数
		private List<BodyEntity> body; //当前页

		public int getCount() {
			return count;
		}

		public List<BodyEntity> getBody() {
			return body;
		}

		public static class BodyEntity {
			private String nickname;
			private String mobile;
			private String create_time;

			public String getNickname() {
				return nickname;
			}

			public String getMobile() {
				return mobile;
			}

			public String getCreate_time() {
				return create_time;
			}
		}
	}
}
