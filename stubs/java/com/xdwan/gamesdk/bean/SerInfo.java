// Stand-in for the Youle (xdwan) SDK's server/role info (the real SDK can't be had).
package com.xdwan.gamesdk.bean;

public class SerInfo {
	public int serverId;
	public String gameRole;
	public int roleLevel;

	public void setServerId(int v) { serverId = v; }
	public void setGameRole(String v) { gameRole = v; }
	public void setRoleLevel(int v) { roleLevel = v; }
}
