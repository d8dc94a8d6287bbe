// Stand-in for the Youmi (umipay) SDK's app settings (the real SDK can't be had).
package net.umipay.android;

public class GameParamInfo {
	public String appId;
	public String appSecret;
	public boolean testMode;

	public void setAppId(String v) { appId = v; }
	public void setAppSecret(String v) { appSecret = v; }
	public void setTestMode(boolean v) { testMode = v; }
}
