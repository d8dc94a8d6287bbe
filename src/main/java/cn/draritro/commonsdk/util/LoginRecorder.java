package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.preference.PreferenceManager;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

/**
 * 说明:登录成功: remembers the uid (default preferences, key "3k_uid") and tells the game.
 */
public class LoginRecorder {
	public static final String UID_KEY = "3k_uid";

	public static void recordLogin(Activity activity, String uid, String name, CommonSdkCallBack callBack) {
		// commit() writes synchronously, so the uid is stored before the game's callback runs
		// below.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(UID_KEY, uid).commit();
		CommonBackLoginInfo info = new CommonBackLoginInfo();
		info.statusCode = 0;
		info.userId = uid;
		info.userName = name;
		// The timestamp is the current epoch time in milliseconds, written as a decimal string.
		info.timestamp = "" + System.currentTimeMillis();
		// The game gets the info's string form and the same status code 0 that the info carries,
		// so a caller can check either.
		callBack.onFinish(info.toString(), info.statusCode);
	}
}
