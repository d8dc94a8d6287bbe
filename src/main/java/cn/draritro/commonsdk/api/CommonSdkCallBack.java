package cn.draritro.commonsdk.api;

/**
 * 说明:结果回调; every result reaches the game through onFinish.
 */
public interface CommonSdkCallBack {
	/**
	 * result is JSON or a plain message. code is the status, and 0 means success.
	 */
	void onFinish(String result, int code);
}
