// Stand-in for the 3k SDK centre's payment info (the real SDK can't be had).
package cn.draritro.sdk.entry;

public class KkkPayInfo {
	public String uid;
	public int amount;
	public String callbackInfo;
	public String callbackURL;
	public String serverId;
	public String serverName;
	public String roleId;
	public String timesTamp;
	public String clientSecret;
	public String producId;

	public void setUid(String uid) { this.uid = uid; }
	public void setAmount(int amount) { this.amount = amount; }
	public void setCallbackInfo(String callbackInfo) { this.callbackInfo = callbackInfo; }
	public void setCallbackURL(String callbackURL) { this.callbackURL = callbackURL; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setTimesTamp(String timesTamp) { this.timesTamp = timesTamp; }
	public void setClientSecret(String clientSecret) { this.clientSecret = clientSecret; }
	public void setProducId(String producId) { this.producId = producId; }
}
