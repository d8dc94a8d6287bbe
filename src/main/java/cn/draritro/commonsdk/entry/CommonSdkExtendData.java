/*
 * Role data the game submits. ServerApi.submitExtendData sends it as role_id, role_name,
 * role_level, server_id and server_name.
 */
package cn.draritro.commonsdk.entry;

/**
 * 说明:角色数据
 */
public class CommonSdkExtendData {
	private String roleId;
	private String roleName;
	private String roleLevel;
	/**
	 * The getters and setters keep this spelling (getServceId, getServceName), and ServerApi reads
	 * them under these names.
	 */
	private String servceId;
	private String servceName;

	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public String getServceId() { return servceId; }
	public void setServceId(String servceId) { this.servceId = servceId; }
	public String getServceName() { return servceName; }
	public void setServceName(String servceName) { this.servceName = servceName; }
}
