// Stand-in for the UC game SDK's payment (the real SDK can't be had).
package cn.uc.gamesdk.info;

public class PaymentInfo {
	public boolean allowContinuousPay;
	public String roleName;
	public String roleId;
	public String notifyUrl;
	public String serverId;
	public String customInfo;
	public float amount;
	public String transactionNumCP;

	public void setAllowContinuousPay(boolean v) { allowContinuousPay = v; }
	public void setRoleName(String v) { roleName = v; }
	public void setRoleId(String v) { roleId = v; }
	public String getRoleId() { return roleId; }
	public void setNotifyUrl(String v) { notifyUrl = v; }
	public void setServerId(String v) { serverId = v; }
	public void setCustomInfo(String v) { customInfo = v; }
	public void setAmount(float v) { amount = v; }
	public void setTransactionNumCP(String v) { transactionNumCP = v; }
}
