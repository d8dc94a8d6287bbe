// Stand-in for the Mogoo SDK's helpers (the real SDK can't be had): its saved login values and alerts.
package com.mogoo.utils;

import android.app.AlertDialog;
import android.content.Context;

public class Util {
	static final String PREFS = "mogoo_sdk";

	public static String getValueFromSharedPreferencesSave(String key, Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void saveValue(Context context, String key, String value) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static void alert(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message).show();
	}
}
