/*
 * Logs the user profile returned by the Downjoy info request that DownjoySdkAdapter.getUserInfo
 * starts; nothing is sent back to the game.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

import cn.draritro.commonsdk.util.LogUtil;

class DownjoyInfoCallback extends CallbackListener {
	final DownjoySdkAdapter owner;

	DownjoyInfoCallback(DownjoySdkAdapter owner) {
		this.owner = owner;
	}

	public void onInfoError(DownjoyError error) {
		super.onInfoError(error);
		LogUtil.log("onInfoError" + error.getMessage());
	}

	public void onInfoSuccess(Bundle bundle) {
		super.onInfoSuccess(bundle);
		// dj_level and dj_createdDate are parsed as int and long, so the callback expects numeric
		// strings under those two keys before it can log the line.
		LogUtil.log("getuserinf:mid: " + bundle.getString("dj_mid")
				+ "\n username: " + bundle.getString("dj_username")
				+ "\n nickname: " + bundle.getString("dj_nickname")
				+ "\n gender: " + bundle.getString("dj_gender")
				+ "\n level: " + Integer.parseInt(bundle.getString("dj_level"))
				+ "\n avatarUrl: " + bundle.getString("dj_avatarUrl")
				+ "\n createdDate: " + Long.parseLong(bundle.getString("dj_createdDate")));
	}
}
