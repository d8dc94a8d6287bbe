package cn.draritro.commonsdk.impl;

import com.xdwan.gamesdk.XDwanGameSdk;
import com.xdwan.gamesdk.bean.OrderInfo;
import com.xdwan.gamesdk.init.PayCallBackListener;

/**
 * Receives the XDwan payment UI result for YouleSdk and turns it into a callback status, or into a
 * server-side payment check first.
 */
class YoulePayListener implements PayCallBackListener {
    final YouleSdk sdk;

    YoulePayListener(YouleSdk youleSdk) {
        this.sdk=youleSdk;
    }

    @Override
    public void callback(int code, OrderInfo orderInfo) {
        // Code 11 reports -1 directly. Code 12 asks XDwan to verify the returned order id, and
        // YoulePayCheckListener then gives the final result. Code 13 reports success and code 14
        // an incomplete charge. Other codes are ignored.
        switch (code) {
            //充值失败
            case 11:
                sdk.callback.onFinish("初始化为完成 充值失败",
                        -1);
                break;
            //充值完成
            case 12:
                String orderNo = orderInfo.getOrderId();
                XDwanGameSdk.getInstance(sdk.activity).checkPaySuccess(
                        sdk.activity, orderNo, new YoulePayCheckListener(this));

                break;
            //充值结果在服务器
            case 13:
                sdk.onChargeSuccess();

                break;
            //充值未完成
            case 14:
                sdk.onChargeIncomplete();

            default:
                break;
        }
    }
}
