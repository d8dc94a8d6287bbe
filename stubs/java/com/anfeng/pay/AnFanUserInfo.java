// Stand-in for the AnFan SDK's app settings (the real SDK can't be had).
package com.anfeng.pay;

public class AnFanUserInfo {
	private static final AnFanUserInfo INSTANCE = new AnFanUserInfo();
	public String privateKey;

	public static AnFanUserInfo getInstance() {
		return INSTANCE;
	}

	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}
}
