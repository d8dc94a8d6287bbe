// Stand-in for the Youmi (umipay) SDK's payment (the real SDK can't be had).
package net.umipay.android;

public class UmiPaymentInfo {
	public int serviceType;
	public int amount;
	public boolean singlePayMode;
	public int minFee;
	public int payMoney;
	public String desc;
	public String tradeno;
	public String roleGrade;
	public String roleId;
	public String roleName;
	public String serverId;
	public String customInfo;

	public void setServiceType(int v) { serviceType = v; }
	public void setAmount(int v) { amount = v; }
	public void setSinglePayMode(boolean v) { singlePayMode = v; }
	public void setMinFee(int v) { minFee = v; }
	public void setPayMoney(int v) { payMoney = v; }
	public void setDesc(String v) { desc = v; }
	public void setTradeno(String v) { tradeno = v; }
	public void setRoleGrade(String v) { roleGrade = v; }
	public void setRoleId(String v) { roleId = v; }
	public void setRoleName(String v) { roleName = v; }
	public void setServerId(String v) { serverId = v; }
	public void setCustomInfo(String v) { customInfo = v; }
}
