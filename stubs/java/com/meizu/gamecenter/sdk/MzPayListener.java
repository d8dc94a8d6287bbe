// Stand-in for the Meizu game centre's pay listener (the real SDK can't be had).
package com.meizu.gamecenter.sdk;

public interface MzPayListener {
	void onPayResult(int code, MzBuyInfo info, String errorMsg);
}
