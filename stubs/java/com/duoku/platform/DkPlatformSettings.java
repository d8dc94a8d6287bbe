// Stand-in for the Duoku (Baidu games) SDK's settings (the real SDK can't be had).
package com.duoku.platform;

public class DkPlatformSettings {
	public static final int SCREEN_ORIENTATION_PORTRAIT = 1;
	public static final int SCREEN_ORIENTATION_LANDSCAPE = 0;
	public GameCategory gameCategory;
	public String appid;
	public String appkey;
	public String versionName;
	public int orient;

	public enum GameCategory {
		ONLINE_Game
	}

	public void setGameCategory(GameCategory gameCategory) { this.gameCategory = gameCategory; }
	public void setAppid(String appid) { this.appid = appid; }
	public void setAppkey(String appkey) { this.appkey = appkey; }
	public void setmVersionName(String versionName) { this.versionName = versionName; }
	public void setOrient(int orient) { this.orient = orient; }
}
