// Stand-in for the Youmi (umipay) SDK's role info (the real SDK can't be had).
package net.umipay.android;

public class GameRolerInfo {
	public String serverId;
	public String serverName;
	public String roleId;
	public String roleName;
	public String roleLevel;

	public void setServerId(String v) { serverId = v; }
	public void setServerName(String v) { serverName = v; }
	public void setRoleId(String v) { roleId = v; }
	public void setRoleName(String v) { roleName = v; }
	public void setRoleLevel(String v) { roleLevel = v; }
}
