// Stand-in for the Tencent unipay plug-in's result callback (the real SDK can't be had).
package com.tencent.unipay.plugsdk;

public interface IUnipayServiceCallBack {
	void UnipayCallBack(int resultCode, int payChannel, int payState, int providerState, int saveNum,
			String resultMsg, String extendInfo);

	void UnipayNeedLogin();

	abstract class Stub implements IUnipayServiceCallBack {
	}
}
