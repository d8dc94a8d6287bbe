// Stand-in for the Tianwan (TM game) SDK's logger (the real SDK can't be had).
package com.tmgame.utils;

import android.util.Log;

public class TMLogger {
	public static void d(Class<?> type, String msg) {
		Log.d(type.getSimpleName(), msg);
	}
}
