// Stand-in for the 91 platform's listeners (the real SDK can't be had).
package com.nd.commplatform;

public class NdMiscCallbackListener {
	public interface OnLoginProcessListener {
		void finishLoginProcess(int code);
	}

	public interface OnPayProcessListener {
		void finishPayProcess(int code);
	}

	public interface OnPlatformBackground {
		void onPlatformBackground();
	}

	public interface OnSwitchAccountListener {
		void onSwitchAccount(int code);
	}
}
