// Stand-in for the Youmi (umipay) SDK's signed-in user (the real SDK can't be had).
package net.umipay.android;

public class GameUserInfo {
	private final String uid;

	public GameUserInfo(String uid) {
		this.uid = uid;
	}

	public String getUid() { return uid; }
}
