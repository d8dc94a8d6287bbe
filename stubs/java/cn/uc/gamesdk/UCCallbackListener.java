// Stand-in for the UC game SDK's listener (the real SDK can't be had).
package cn.uc.gamesdk;

public interface UCCallbackListener {
	void callback(int code, Object data);
}
