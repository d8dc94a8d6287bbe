// Stand-in for the YayaWan SDK's payment listener (the real SDK can't be had).
package com.yayawan.sdk.callback;

import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.domain.User;

public interface YayaWanPaymentCallback {
	void onCancel();

	void onError(int code);

	void onSuccess(User user, Order order, int code);
}
