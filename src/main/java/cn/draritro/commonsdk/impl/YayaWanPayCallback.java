/*
 * Maps YayaWan payment events onto YayaWanSdk: success reports status 0, while cancel and error
 * both report -2, so the caller cannot tell them apart, and the SDK error code is dropped.
 */
package cn.draritro.commonsdk.impl;

import com.yayawan.sdk.callback.YayaWanPaymentCallback;
import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.domain.User;

class YayaWanPayCallback implements YayaWanPaymentCallback {

    final YayaWanSdk owner;
    
    YayaWanPayCallback(YayaWanSdk owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        System.out.println("支付退出");
        owner.notifyChargeIncomplete();
    }

    @Override
    public void onError(int code) {
        System.out.println("支付失败");
        owner.notifyChargeIncomplete();
    }

    @Override
    public void onSuccess(User user, Order order, int code) {
        System.out.println("支付成功");
        owner.notifyChargeSuccess();
    }

}
