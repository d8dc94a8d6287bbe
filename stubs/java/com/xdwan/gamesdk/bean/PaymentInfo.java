// Stand-in for the Youle (xdwan) SDK's payment (the real SDK can't be had).
package com.xdwan.gamesdk.bean;

public class PaymentInfo {
	public int serverId;
	public String gameRole;
	public int roleLevel;
	public String extraInfo;
	public String amount;

	public void setServerId(int v) { serverId = v; }
	public void setGameRole(String v) { gameRole = v; }
	public void setRoleLevel(int v) { roleLevel = v; }
	public void setExtraInfo(String v) { extraInfo = v; }
	public void setAmount(String v) { amount = v; }
}
