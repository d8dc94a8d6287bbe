// Stand-in for the Baina SDK's listener (the real SDK can't be had).
package com.baina.sdk;

import com.baina.sdk.entity.BNSDKOrderResult;

public interface OnBNSDKListener {
	void OnLoginCancel();

	void OnLoginFinish(int uid, String token, String nickName);

	void OnOrderApply(String orderId);

	void OnOrderCancel(String orderId);

	void OnOrderFinish(int code, BNSDKOrderResult result);
}
