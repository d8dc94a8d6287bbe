// Stand-in for the Tencent open SDK's listener (the real SDK can't be had).
package com.tencent.tauth;

public interface IUiListener {
	void onCancel();

	void onComplete(Object response);

	void onError(UiError error);
}
