// Stand-in for the Wandoujia SDK's pay listener, as KKKPayActivity uses it (the real SDK can't be had).
package com.wandoujia.mariosdk.plugin.api.model.callback;

public interface OnPayFinishedListener {
	void onPayFinished(boolean paid, String orderId);
}
