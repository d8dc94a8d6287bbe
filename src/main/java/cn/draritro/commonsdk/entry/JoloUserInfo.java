package cn.draritro.commonsdk.entry;

/**
 * 说明:Jolo (HTC) user, set by HtcRequstActvity after login.
 */
public class JoloUserInfo {
	private String userId;

	/**
	 * The user id is also recorded as the login name.
	 */
	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
}
