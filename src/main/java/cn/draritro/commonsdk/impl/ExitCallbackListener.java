/*
 * Receives the UC SDK exit callback that DoRelease registers; its handler ignores the code and
 * message, so release reports nothing back.
 */
package cn.draritro.commonsdk.impl;

import cn.uc.gamesdk.UCCallbackListener;

class ExitCallbackListener implements UCCallbackListener {

	final UcChannelSdk channel;

	ExitCallbackListener(UcChannelSdk channel) {
		this.channel = channel;
	}

	public void onExitCallback(int code, String msg) {

	}

	@Override
	public void callback(int i, Object obj) {
		onExitCallback(i, (String) obj);
	}

}
