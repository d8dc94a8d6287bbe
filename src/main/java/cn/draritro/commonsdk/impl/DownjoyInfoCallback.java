package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

import cn.draritro.commonsdk.util.LogUtil;

/**
 * Logs the user info; nothing is passed back to the game.
 */
class DownjoyInfoCallback extends CallbackListener {
	final DownjoySdkAdapter owner;

	DownjoyInfoCallback(DownjoySdkAdapter paramDownjoySdkAdapter) {
		this.owner = paramDownjoySdkAdapter;
	}

	public void onInfoError(DownjoyError paramDownjoyError) {
		super.onInfoError(paramDownjoyError);
		// getMessage() assumes a non-null error object.
		LogUtil.log("onInfoError" + paramDownjoyError.getMessage());
	}

	public void onInfoSuccess(Bundle paramBundle) {
		super.onInfoSuccess(paramBundle);
		LogUtil.log("getuserinf:mid: " + paramBundle.getString("dj_mid")
				+ "\n username: " + paramBundle.getString("dj_username")
				+ "\n nickname: " + paramBundle.getString("dj_nickname")
				+ "\n gender: " + paramBundle.getString("dj_gender")
				+ "\n level: " + Integer.parseInt(paramBundle.getString("dj_level"))
				+ "\n avatarUrl: " + paramBundle.getString("dj_avatarUrl")
				+ "\n createdDate: " + Long.parseLong(paramBundle.getString("dj_createdDate")));
	}
}
