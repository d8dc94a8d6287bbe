// Stand-in for the Xiaomi game SDK's app settings (the real SDK can't be had).
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
	public String appId;
	public String appKey;
	public ScreenOrientation orientation;

	public void setAppId(String appId) { this.appId = appId; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public void setOrientation(ScreenOrientation orientation) { this.orientation = orientation; }
}
