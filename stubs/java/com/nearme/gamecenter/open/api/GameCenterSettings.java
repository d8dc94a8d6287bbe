// Stand-in for the OPPO game centre's settings (the real SDK can't be had).
package com.nearme.gamecenter.open.api;

public abstract class GameCenterSettings {
	public static boolean isOritationPort;
	public static boolean isDebugModel;
	public static boolean proInnerSwitcher;
	public final String appKey;
	public final String appSecret;

	public GameCenterSettings(String appKey, String appSecret) {
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public abstract void onForceReLogin();

	public abstract void onForceUpgradeCancel();
}
