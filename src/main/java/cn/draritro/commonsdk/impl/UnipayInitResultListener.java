/*
 * Result listener passed to the Unipay payment SDK's initSDK call; both callbacks are empty, so
 * init results are ignored and UnipaySdk reports init success by itself.
 */
package cn.draritro.commonsdk.impl;

import com.unicom.dcLoader.Utils;

class UnipayInitResultListener implements Utils.UnipayPayResultListener {

    UnipaySdk owner;

    UnipayInitResultListener(UnipaySdk owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void FlowPackageResult(int result, String info1, String info2,
                                  String info3, String info4) {

    }

    @Override
    public void PayResult(String orderid, int result, String ret) {

    }
}
