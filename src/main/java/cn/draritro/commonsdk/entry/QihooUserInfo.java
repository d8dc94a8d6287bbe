/*
 * Turns the 360 user reply into id and name, returning null when the text is not JSON or the id is
 * missing or empty.
 */
package cn.draritro.commonsdk.entry;

import org.json.JSONObject;

/**
 * 说明:360 user; parseJson gives null when the reply holds no id.
 */
public class QihooUserInfo {
	private String id;
	private String name;

	public static QihooUserInfo parseJson(String data) {
		try {
			JSONObject json = new JSONObject(data);
			// optString gives "" for a missing id, so a missing id and an empty id both return
			// null.
			if (json.optString("id").isEmpty()) {
				return null;
			}
			QihooUserInfo info = new QihooUserInfo();
			info.id = json.getString("id");
			info.name = json.optString("name");
			return info;
		} catch (Exception e) {
			return null;
		}
	}

	public String getId() { return id; }
	public String getName() { return name; }
}
