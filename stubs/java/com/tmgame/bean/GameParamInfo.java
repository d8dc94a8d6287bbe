// Stand-in for the Tianwan (TM game) SDK's app settings (the real SDK can't be had).
package com.tmgame.bean;

public class GameParamInfo {
	public String cpId;
	public String appId;

	public void setCpId(String cpId) { this.cpId = cpId; }
	public void setAppId(String appId) { this.appId = appId; }
}
