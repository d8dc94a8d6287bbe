// Stand-in for the Mogoo SDK's init listener (the real SDK can't be had).
package com.mogoo.appserver;

public interface MGCallbackListener {
	void callback(int code, String message);
}
