// Stand-in for the Youle (xdwan) SDK's PayCallBackListener (the real SDK can't be had).
package com.xdwan.gamesdk.init;

import com.xdwan.gamesdk.bean.OrderInfo;

public interface PayCallBackListener {
	void callback(int code, OrderInfo orderInfo);
}
