/*
 * Shape of the member-info reply: data holds the award amount and invite code as strings, plus
 * nickname and avatar, each exposed only through a getter.
 */
package com.jalvevex.yuan_tai.bean;

/**
 * 个人信息
 */
public class UserInfo {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private String level_awards_money; //奖励金额
		private String invite_code; //邀请码
		private String nickname;
		private String avatar; //头像

		public String getLevel_awards_money() {
			return level_awards_money;
		}

		public String getInvite_code() {
			return invite_code;
		}

		public String getNickname() {
			return nickname;
		}

		public String getAvatar() {
			return avatar;
		}
	}
}
