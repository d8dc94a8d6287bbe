// Stand-in for the AnFan SDK's login hook (the real SDK can't be had).
package com.anfeng.pay;

public class AnFanLogin {
	static OnLoginSuc onLoginSuc;

	public interface OnLoginSuc {
		void onLoginSuc(String playerId, String token, String sessionId);
	}

	public static void setOnLoginSuc(OnLoginSuc listener) {
		onLoginSuc = listener;
	}
}
