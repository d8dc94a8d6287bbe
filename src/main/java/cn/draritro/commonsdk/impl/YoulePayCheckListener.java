package cn.draritro.commonsdk.impl;

import com.xdwan.gamesdk.init.CheckPayCallBackListener;

/**
 * Maps the XDwan payment check result, requested after a completed payment, onto YouleSdk's charge
 * outcomes.
 */
class YoulePayCheckListener implements CheckPayCallBackListener {
    final YoulePayListener payListener;

    YoulePayCheckListener(YoulePayListener youlePayListener) {
        this.payListener=youlePayListener;
    }

    @Override
    public void callback(int code) {
        // Code 15 reports an incomplete charge (-2) and code 13 a successful one (0). Other codes
        // produce no callback.
        switch (code) {
            //订单不存在
            case 15:
                payListener.sdk.onChargeIncomplete();
                break;
            //支付成功
            case 13:
                payListener.sdk.onChargeSuccess();
                break;
            default:
                break;
        }
    }

}
