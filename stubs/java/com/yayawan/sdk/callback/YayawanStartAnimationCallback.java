// Stand-in for the YayaWan SDK's start animation listener (the real SDK can't be had).
package com.yayawan.sdk.callback;

public interface YayawanStartAnimationCallback {
	void onCancel();

	void onError();

	void onSuccess();
}
