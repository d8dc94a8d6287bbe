/*
 * Receives UC float button events that createFloatButton registers; the handler ignores them.
 */
package cn.draritro.commonsdk.impl;

import cn.uc.gamesdk.UCCallbackListener;

class FloatButtonListener implements UCCallbackListener {

	final UcChannelSdk channel;

	FloatButtonListener(UcChannelSdk channel) {
		this.channel = channel;
	}

	public void onFloatButtonResult(int code, String msg) {

	}

	@Override
	public void callback(int i, Object obj) {
		onFloatButtonResult(i, (String) obj);
	}

}
