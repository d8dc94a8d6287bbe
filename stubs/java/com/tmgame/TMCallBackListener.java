// Stand-in for the Tianwan (TM game) SDK's listener (the real SDK can't be had).
package com.tmgame;

public interface TMCallBackListener {
	void callback(int statusCode, String msg);
}
