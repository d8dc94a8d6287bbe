// Stand-in for Tencent MSDK (QQ sign-in that can't be had here). WGLogin tells the observer flag 0
// with StandIn.account as the open id and keeps it as the login record, or flag 1001 (cancelled)
// while none is set; WGLogout clears the record. Answers come on the main thread.
package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.msdk.WeGame;
import com.tencent.msdk.consts.EPlatform;

import standin.StandIn;

public class WGPlatform {
	public static MsdkBaseInfo baseInfo;
	public static boolean destroyed;
	private static WGPlatformObserver observer;
	private static LoginRet record;

	public static boolean IsDifferentActivity(Activity activity) {
		return false;
	}

	public static void Initialized(Activity activity, MsdkBaseInfo info) {
		baseInfo = info;
		destroyed = false;
	}

	public static void WGSetPermission(int permission) {
	}

	public static void WGSetObserver(WGPlatformObserver platformObserver) {
		observer = platformObserver;
	}

	public static void handleCallback(Intent intent) {
	}

	public static boolean wakeUpFromHall(Intent intent) {
		return false;
	}

	public static void WGGetLoginRecord(LoginRet ret) {
		if (record != null) {
			ret.flag = record.flag;
			ret.platform = record.platform;
			ret.open_id = record.open_id;
			ret.pf = record.pf;
			ret.pf_key = record.pf_key;
			ret.accessToken = record.accessToken;
			ret.payToken = record.payToken;
		}
	}

	public static void WGLogin(EPlatform platform) {
		final String account = StandIn.account;
		final WGPlatformObserver target = observer;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				LoginRet ret = new LoginRet();
				if (account == null) {
					ret.flag = 1001;
					ret.desc = "cancelled";
				} else {
					ret.platform = WeGame.QQPLATID;
					ret.open_id = account;
					ret.pf = "openmobile";
					ret.pf_key = "pfk-" + account;
					ret.accessToken = "at-" + account;
					ret.payToken = "pt-" + account;
					record = ret;
				}
				target.OnLoginNotify(ret);
			}
		});
	}

	public static void WGLogout() {
		record = null;
	}

	public static void onResume() {
	}

	public static void onPause() {
	}

	public static void onDestory(Activity activity) {
		destroyed = true;
	}
}
