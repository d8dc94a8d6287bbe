package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明:充值结果; toString() is the JSON handed to the game.
 */
public class CommonBackChargeInfo {
	public int statusCode;
	public String desc;

	/**
	 * statusCode is 0 when done, -2 when unfinished and -1 when there is no order. A null desc
	 * leaves its key out.
	 */
	@Override
	public String toString() {
		try {
			return new JSONObject().put("statusCode", statusCode).put("desc", desc).toString();
		} catch (JSONException e) {
			return "";
		}
	}
}
