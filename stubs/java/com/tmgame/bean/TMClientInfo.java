// Stand-in for the Tianwan (TM game) SDK's signed-in client (the real SDK can't be had).
package com.tmgame.bean;

public class TMClientInfo {
	private final String loginName;
	private final String loginKey;

	public TMClientInfo(String loginName, String loginKey) {
		this.loginName = loginName;
		this.loginKey = loginKey;
	}

	public String getLoginName() { return loginName; }
	public String getLoginKey() { return loginKey; }
}
