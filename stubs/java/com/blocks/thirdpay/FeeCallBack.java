// Stand-in for the UUcun pay SDK's listener (the real SDK can't be had).
package com.blocks.thirdpay;

public interface FeeCallBack {
	void onStart();

	void onOrderSuccess();

	void onOrderError(int code, String msg);

	void onEnd();
}
