/*
 * Carries the exit-dialog choice as which and label, parsed from JSON and written back as JSON.
 */
package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明:退出结果; which -1 回到游戏, 0 切换账号.
 */
public class CommonBackExitInfo {
	public int which;
	public String label;

	public static CommonBackExitInfo parseJson(String data) {
		CommonBackExitInfo info = new CommonBackExitInfo();
		try {
			JSONObject json = new JSONObject(data);
			// A missing which key gives -1. So does data that is null or not JSON, but in that
			// case label stays null instead of "".
			info.which = json.optInt("which", -1);
			info.label = json.optString("label");
		} catch (JSONException | NullPointerException e) {
			info.which = -1;
		}
		return info;
	}

	@Override
	public String toString() {
		try {
			return new JSONObject().put("which", which).put("label", label).toString();
		} catch (JSONException e) {
			return "";
		}
	}
}
