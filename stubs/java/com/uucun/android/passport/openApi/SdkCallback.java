// Stand-in for the UUcun passport SDK's callback (the real SDK can't be had).
package com.uucun.android.passport.openApi;

public abstract class SdkCallback {
	public abstract void onResult(boolean result);
}
