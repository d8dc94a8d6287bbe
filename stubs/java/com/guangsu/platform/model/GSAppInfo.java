// Stand-in for the Guangsu platform's app settings (the real SDK can't be had).
package com.guangsu.platform.model;

public class GSAppInfo {
	public String appId;

	public void setAppId(String appId) { this.appId = appId; }
}
