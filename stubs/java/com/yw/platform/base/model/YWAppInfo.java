// Stand-in for the Yaowan platform's app settings (the real SDK can't be had).
package com.yw.platform.base.model;

import android.content.Context;

public class YWAppInfo {
	public String appId;
	public String appKey;

	public void setAppId(String appId) { this.appId = appId; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public void setCtx(Context context) { }
}
