// Stand-in for the YayaWan SDK's user (the real SDK can't be had).
package com.yayawan.sdk.domain;

public class User {
	public long uid;

	@Override
	public String toString() {
		return "User{uid=" + uid + "}";
	}
}
