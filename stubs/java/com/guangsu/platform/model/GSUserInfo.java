// Stand-in for the Guangsu platform's signed-in user (the real SDK can't be had).
package com.guangsu.platform.model;

public class GSUserInfo {
	private final String uid;

	public GSUserInfo(String uid) {
		this.uid = uid;
	}

	public String getUid() { return uid; }
	public String getUsername() { return uid; }
}
