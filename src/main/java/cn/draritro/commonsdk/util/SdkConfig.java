/*
 * Reads channel settings from the application's manifest meta-data. Every getter goes through
 * read, which turns whatever value is stored into its string form, and the array getters split
 * that string on commas. No method here reads or writes the public static sessionActive flag. Two
 * device helpers add the screen size in pixels and a classification of the SIM operator.
 */
package cn.draritro.commonsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * 说明:渠道配置, read from the app's manifest meta-data (one key per value; an array is one
 * comma-separated value). A missing key gives null.
 */
public class SdkConfig {
	/** Set when a channel session starts or reports to the server. */
	public static boolean sessionActive;

	/**
	 * Looks up the app's own ApplicationInfo with GET_META_DATA on each call, so nothing is
	 * cached; a package-not-found error gives null, just like a missing key.
	 */
	private static String read(Context context, String key) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// metaData is null when the manifest declares no meta-data at all, so that case also
			// returns null instead of throwing.
			if (meta == null || !meta.containsKey(key)) {
				return null;
			}
			// String.valueOf keeps non-string entries usable: an integer entry 42 comes back as
			// "42" and a boolean as "true".
			return String.valueOf(meta.get(key));
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	private static String[] readArray(Context context, String key) {
		String value = read(context, key);
		// The limit -1 keeps empty fields, so ",key" splits into ["", "key"] and "a,," into three
		// values, and callers can rely on each field's position.
		return value == null ? null : value.split(",", -1);
	}

	/**
	 * Each single-value getter returns the raw manifest text for its key, or null when the key is
	 * absent; nothing is trimmed.
	 */
	public static String getServerUrl(Context context) {
		return read(context, "server_url");
	}

	public static String getAppId(Context context) {
		return read(context, "app_id");
	}

	public static String getAppKey(Context context) {
		return read(context, "app_key");
	}

	public static String getQqAppId(Context context) {
		return read(context, "qq_app_id");
	}

	public static String getGuangsuAppId(Context context) {
		return read(context, "guangsu_app_id");
	}

	public static String getClientKey(Context context) {
		return read(context, "client_key");
	}

	public static String getCpId(Context context) {
		return read(context, "cp_id");
	}

	public static String getPrivateKey(Context context) {
		return read(context, "private_key");
	}

	public static String getChannelNumber(Context context) {
		return read(context, "channel_number");
	}

	public static String getAppName(Context context) {
		return read(context, "app_name");
	}

	public static String getCallBackPrefix(Context context) {
		return read(context, "callback_prefix");
	}

	public static String getChannelAppId(Context context) {
		return read(context, "channel_app_id");
	}

	public static String getCoinName(Context context) {
		return read(context, "coin_name");
	}

	public static String getFromId(Context context) {
		return read(context, "from_id");
	}

	public static String getGameId(Context context) {
		return read(context, "game_id");
	}

	public static String getPayAppId(Context context) {
		return read(context, "pay_app_id");
	}

	public static String getZoneId(Context context) {
		return read(context, "zone_id");
	}

	public static String getSign(Context context) {
		return read(context, "sign");
	}

	public static String getServerId(Context context) {
		return read(context, "server_id");
	}

	public static String getSubject(Context context) {
		return read(context, "subject");
	}

	public static String getGameName(Context context) {
		return read(context, "game_name");
	}

	/**
	 * The array getters return null, not an empty array, when the key is missing, so callers must
	 * check before indexing.
	 */
	public static String[] getXiaomiParams(Context context) {
		return readArray(context, "xiaomi_params");
	}

	public static String[] getMogooParams(Context context) {
		return readArray(context, "mogoo_params");
	}

	public static String[] getOppoKeys(Context context) {
		return readArray(context, "oppo_keys");
	}

	public static String[] getWandouKeys(Context context) {
		return readArray(context, "wandou_keys");
	}

	public static String[] getAppKeys(Context context) {
		return readArray(context, "app_keys");
	}

	public static String[] getAppParams(Context context) {
		return readArray(context, "app_params");
	}

	public static String[] getGameParams(Context context) {
		return readArray(context, "game_params");
	}

	public static String[] getAppCredentials(Context context) {
		return readArray(context, "app_credentials");
	}

	public static String[] getAnzhiCredentials(Context context) {
		return readArray(context, "anzhi_credentials");
	}

	public static String[] getMmAppInfo(Context context) {
		return readArray(context, "mm_app_info");
	}

	public static String[] getXunleiConfig(Context context) {
		return readArray(context, "xunlei_config");
	}

	public static String[] readDownjoyParams(Context context) {
		return readArray(context, "downjoy_params");
	}

	/** cpId, gameId, channelId, edition */
	public static Integer[] getPayIds(Context context) {
		// Each field is trimmed and then parsed, so "1, 2,3" gives [1, 2, 3]; an empty or
		// non-numeric field throws NumberFormatException out of this method.
		String[] values = readArray(context, "pay_ids");
		if (values == null) {
			return null;
		}
		Integer[] ids = new Integer[values.length];
		for (int i = 0; i < values.length; i++) {
			ids[i] = Integer.valueOf(values[i].trim());
		}
		return ids;
	}

	/** width, height in pixels */
	public static int[] getScreenSize(Context context) {
		// Uses the resources' current display metrics, so the pair reflects the current
		// configuration, with width first.
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}

	/** "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" other or no SIM. */
	public static String getMobileType(Context context) {
		// tm is null when no telephony service is available, and that case ends in "0" in the same
		// way as a null operator.
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String op = tm == null ? null : tm.getSimOperator();
		if (op == null) {
			return "0";
		}
		// Operator strings are compared exactly, so any value not in the three groups below,
		// including an empty one, reaches the final "0".
		if (op.equals("46000") || op.equals("46002") || op.equals("46007") || op.equals("46008")) {
			return "1";
		}
		if (op.equals("46001") || op.equals("46006") || op.equals("46009")) {
			return "2";
		}
		if (op.equals("46003") || op.equals("46005") || op.equals("46011")) {
			return "3";
		}
		return "0";
	}
}
