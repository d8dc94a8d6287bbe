// Stand-in for the YayaWan SDK's account listener (the real SDK can't be had).
package com.yayawan.sdk.callback;

import com.yayawan.sdk.domain.User;

public interface YayaWanUserCallback {
	void onCancel();

	void onError(int code);

	void onLogout();

	void onSuccess(User user, int code);
}
