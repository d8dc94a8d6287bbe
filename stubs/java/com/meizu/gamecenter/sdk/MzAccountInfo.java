// Stand-in for the Meizu game centre's signed-in account (the real SDK can't be had).
package com.meizu.gamecenter.sdk;

public class MzAccountInfo {
	private final String uid;
	private final String session;

	public MzAccountInfo(String uid, String session) {
		this.uid = uid;
		this.session = session;
	}

	public String getUid() { return uid; }
	public String getName() { return uid; }
	public String getSession() { return session; }
}
