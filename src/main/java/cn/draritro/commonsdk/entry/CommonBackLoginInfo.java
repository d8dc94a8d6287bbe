/*
 * Collects a login result and turns it into JSON for the game. getInstance returns a new object on
 * every call.
 */
package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明:登录结果; toString() is the JSON handed to the game.
 */
public class CommonBackLoginInfo {
	public int statusCode;
	public String timestamp;
	public String userId;
	public String userName;

	public static CommonBackLoginInfo getInstance() {
		return new CommonBackLoginInfo();
	}

	@Override
	public String toString() {
		try {
			// JSONObject.put with a null value removes the key, so a timestamp, userId or userName
			// that was never set is left out.
			return new JSONObject().put("statusCode", statusCode).put("timestamp", timestamp)
					.put("userId", userId).put("userName", userName).toString();
		} catch (JSONException e) {
			return "";
		}
	}
}
