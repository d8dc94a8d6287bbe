// Stand-in for the China Unicom account SDK's user (the real SDK can't be had).
package com.unipay.account;

public class UserInfo {
	private final String userId;

	public UserInfo(String userId) {
		this.userId = userId;
	}

	public String getUserId() { return userId; }
	public String getNickname() { return userId; }
}
