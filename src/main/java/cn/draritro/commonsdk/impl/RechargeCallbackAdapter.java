/*
 * Receives the order id from a Game2324 small recharge; no result is forwarded to the SDK callback
 * from here.
 */
package cn.draritro.commonsdk.impl;

import com.jiubang.game2324.RechargeCallBack;

class RechargeCallbackAdapter implements RechargeCallBack {
    final Game2324SdkImpl sdk;

    RechargeCallbackAdapter(Game2324SdkImpl game2324SdkImpl) {
        this.sdk = game2324SdkImpl;
    }

    public void callback(String orderId) {
        if (orderId != null && orderId.length() > 0) {
        }
    }
}
