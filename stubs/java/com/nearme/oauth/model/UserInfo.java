// Stand-in for the OPPO account's user info, read from the game centre's JSON (the real SDK can't be had).
package com.nearme.oauth.model;

import org.json.JSONObject;

public class UserInfo {
	public String id;
	public String username;

	public UserInfo(String json) {
		try {
			JSONObject user = new JSONObject(json);
			id = user.optString("id");
			username = user.optString("username");
		} catch (Exception e) {
			id = "";
		}
	}
}
