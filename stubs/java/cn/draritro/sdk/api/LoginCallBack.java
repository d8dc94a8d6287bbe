// Stand-in for the 3k SDK centre's login callback (the real SDK can't be had).
package cn.draritro.sdk.api;

public interface LoginCallBack {
	void callback(int code, String uid, String userInfo, String timestamp, String sign);
}
