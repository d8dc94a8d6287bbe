// Stand-in for the Youmi (umipay) SDK's init listener (the real SDK can't be had).
package net.umipay.android.interfaces;

public interface InitCallbackListener {
	void onSdkInitFinished(int code, String msg);
}
