/*
 * Holds one charge request. The game fills it; the adapters, ServerApi and the pay activities read
 * it; and it passes between Activities as a Serializable extra. CommonSdkManger.charge writes
 * orderId after the order lookup, and VivoActivty reads vivoSign for its pay call.
 */
package cn.draritro.commonsdk.entry;

import java.io.Serializable;

/**
 * 说明:充值参数; travels in Intents, so it is Serializable. Amount is in fen.
 */
public class CommonSdkChargeInfo implements Serializable {
	/**
	 * Set explicitly so the serialized form does not depend on a computed id.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * In fen. For example, 650 goes to the server as "650" and reaches the Jolo and vivo SDKs as
	 * 6.
	 */
	private int amount;
	private String orderId;
	private String callBackInfo;
	private String productName;
	private String productId;
	/**
	 * Starts at 10 and has no setter, so nothing in this class changes it.
	 */
	private int rate = 10;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String serverId;
	private String serverName;
	/**
	 * lastMoney, vipLevel and sociaty have only getters, so they stay null unless the object came
	 * from a serialized form that held them.
	 */
	private String lastMoney;
	private String vipLevel;
	private String sociaty;
	private boolean isMMPay;
	private String uid;
	/**
	 * VivoActivty passes this to VivoSdk.pay, so it must be set before a vivo pay starts.
	 */
	private String vivoSign;

	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public String getOrderId() { return orderId; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public String getCallBackInfo() { return callBackInfo; }
	public void setCallBackInfo(String callBackInfo) { this.callBackInfo = callBackInfo; }
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
	public String getProductId() { return productId; }
	public void setProductId(String productId) { this.productId = productId; }
	public int getRate() { return rate; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getLastMoney() { return lastMoney; }
	public String getVipLevel() { return vipLevel; }
	public String getSociaty() { return sociaty; }
	public boolean getIsMMPay() { return isMMPay; }
	public void setIsMMPay(boolean isMMPay) { this.isMMPay = isMMPay; }
	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public String getVivoSign() { return vivoSign; }
	public void setVivoSign(String vivoSign) { this.vivoSign = vivoSign; }
}
