// Stand-in for the Xunlei (Niux) SDK's user (the real SDK can't be had).
package com.xunlei.niux.mobilegame.sdk.vo;

public class User {
	private final String uid;

	public User(String uid) {
		this.uid = uid;
	}

	public String getUid() { return uid; }
	public String getName() { return uid; }
}
