/*
 * Maps Unipay payment results to UnipaySdk charge notifications: result codes 1 and 2 both report
 * success, 3 reports failure, and any other code is ignored, as are flow package results. The
 * notifications go to whichever callback UnipaySdk holds at that moment.
 */
package cn.draritro.commonsdk.impl;

import com.unicom.dcLoader.Utils;

class UnipayChargeListener implements Utils.UnipayPayResultListener {
    UnipaySdk owner;

    UnipayChargeListener(UnipaySdk owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void PayResult(String orderid, int result, String ret) {
        switch (result) {
            case 1:
                this.owner.notifyChargeSuccess();
                break;
            case 2:
                this.owner.notifyChargeSuccess();
                break;
            case 3:
                this.owner.notifyChargeFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void FlowPackageResult(int result, String info1, String info2,
                                  String info3, String info4) {
    }
}
