package cn.draritro.commonsdk.util;

import android.util.Log;

/**
 * 说明:日志; silent unless an adapter's setDebug turns debug on.
 */
public class LogUtil {
	private static final String TAG = "commonsdk";
	public static boolean debug = false;

	public static void log(Object msg) {
		logWithTag(msg, TAG);
	}

	public static void logWithTag(Object msg, String tag) {
		// With debug off, nothing is built or written. A null message logs as "null".
		if (debug) {
			Log.d(tag, String.valueOf(msg));
		}
	}
}
