// Stand-in for the Guangsu platform's logout listener (the real SDK can't be had).
package com.guangsu.platform.listener;

public interface OnLogoutListener {
	void logoutCallback(int code);
}
