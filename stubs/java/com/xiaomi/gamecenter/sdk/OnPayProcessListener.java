// Stand-in for the Xiaomi game SDK's pay listener (the real SDK can't be had).
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
