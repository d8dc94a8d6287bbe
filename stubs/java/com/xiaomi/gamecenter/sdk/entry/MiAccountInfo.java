// Stand-in for the Xiaomi game SDK's signed-in account (the real SDK can't be had).
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
	private final String uid;

	public MiAccountInfo(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}

	public String getNikename() {
		return uid;
	}
}
