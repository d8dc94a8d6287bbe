// Stand-in for the SYZJ pay SDK's order (the real SDK can't be had).
package com.sjwyx.app.paysdk.domain;

public class OrderInfo {
	public int cpId;
	public int gameId;
	public int channelId;
	public String cpSecretKey;
	public String serverId;
	public String roleId;
	public String notifyUrl;
	public String cpExtInfo;
	public String gameEdition;
	public boolean quota;
	public int topupMoney;

	public void setCpId(int v) { cpId = v; }
	public void setGameId(int v) { gameId = v; }
	public void setChannelId(int v) { channelId = v; }
	public void setCpSecretKey(String v) { cpSecretKey = v; }
	public void setServerId(String v) { serverId = v; }
	public void setRoleId(String v) { roleId = v; }
	public void setNotifyUrl(String v) { notifyUrl = v; }
	public void setCpExtInfo(String v) { cpExtInfo = v; }
	public void setGameEdition(String v) { gameEdition = v; }
	public void setQuota(boolean v) { quota = v; }
	public void setTopupMoney(int v) { topupMoney = v; }
}
