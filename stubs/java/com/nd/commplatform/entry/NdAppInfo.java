// Stand-in for the 91 platform's app settings (the real SDK can't be had).
package com.nd.commplatform.entry;

import android.content.Context;

public class NdAppInfo {
	public int appId;
	public String appKey;
	public int versionCheckStatus;

	public void setCtx(Context context) { }
	public void setAppId(int appId) { this.appId = appId; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public void setNdVersionCheckStatus(int status) { versionCheckStatus = status; }
}
