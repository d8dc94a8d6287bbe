/*
 * Parses the 360 token reply and records startTime at parse time, so expiry falls at startTime +
 * expiresIn * 1000.
 */
package cn.draritro.commonsdk.entry;

import org.json.JSONObject;

/**
 * 说明:360 token reply from the platform server. expiresIn is in seconds, startTime in ms.
 */
public class TokenInfo {
	private String accessToken;
	private String refreshToken;
	private long startTime;
	private long expiresIn;
	private boolean state;
	private String message;

	public static TokenInfo parseJson(String data) {
		TokenInfo info = new TokenInfo();
		// Recorded before parsing, so even a failed parse has a start time. For example,
		// expires_in 3600 parsed at time t expires at t + 3,600,000 ms.
		info.startTime = System.currentTimeMillis();
		try {
			JSONObject json = new JSONObject(data);
			info.accessToken = json.optString("access_token");
			info.refreshToken = json.optString("refresh_token");
			// optLong gives 0 when the key is missing or is not a number.
			info.expiresIn = json.optLong("expires_in");
			info.state = json.optBoolean("state");
			info.message = json.optString("message");
		} catch (Exception e) {
			// Text that cannot be parsed leaves both tokens null, state false and expiresIn 0,
			// with only this message set.
			info.message = "网络异常";
		}
		return info;
	}

	public String getAccessToken() { return accessToken; }
	public String getRefreshToken() { return refreshToken; }
	public long getStartTime() { return startTime; }
	public long getExpiresIn() { return expiresIn; }
	public boolean isState() { return state; }
	public String getMessage() { return message; }
}
