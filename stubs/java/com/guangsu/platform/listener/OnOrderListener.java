// Stand-in for the Guangsu platform's order listener (the real SDK can't be had).
package com.guangsu.platform.listener;

import com.guangsu.platform.model.GSOrderInfo;

public interface OnOrderListener {
	void orderCallback(int code, GSOrderInfo orderInfo);
}
