// Stand-in for the Keno SDK's listener (the real SDK can't be had).
package com.bykernel.sdk;

public interface KNCallbackListener {
	void callback(int code, String msg);
}
