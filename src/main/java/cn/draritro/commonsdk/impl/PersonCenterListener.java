/*
 * Receives the personal-center result and ignores it, so the game gets no callback.
 */
package cn.draritro.commonsdk.impl;

import com.plugin.interfaces.SDKListener;

class PersonCenterListener implements SDKListener {
	
	final WinAdsSdkAdapter owner;

	PersonCenterListener(WinAdsSdkAdapter in) {
		owner = in;
	}

	@Override
	public void onFinish(Object o) {
		
	}

}
