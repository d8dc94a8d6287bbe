/*
 * Completes a Wandoujia logout. It clears the shared player, so later order and report calls see
 * no user, and then passes the logout type's text to the caller with status 0 whatever the type
 * is.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;

class WandouLogoutListener implements OnLogoutFinishedListener {

	final CommonSdkCallBack callback;
	final WandouChannel channel;
	WandouLogoutListener(WandouChannel channel,CommonSdkCallBack callback) {
		this.channel=channel;
		this.callback=callback;
	}

	public void onLoginFinished(LogoutFinishType type) {
		WandouChannel.player = null;
		callback.onFinish(type.toString(),0);

	}

}
