// Stand-in for the Guangsu platform's login listener (the real SDK can't be had).
package com.guangsu.platform.listener;

import com.guangsu.platform.model.GSUserInfo;

public interface OnLoginListener {
	void loginCallback(int code, GSUserInfo userInfo);
}
