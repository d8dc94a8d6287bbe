/*
 * Forwards every 360 payment result string unchanged to Qihoo360Sdk.handlePayResult.
 */
package cn.draritro.commonsdk.impl;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class PayCallback360 implements IDispatcherCallback {
   final Qihoo360Sdk sdk;

   PayCallback360(Qihoo360Sdk qihoo360Sdk) {
      this.sdk = qihoo360Sdk;
   }

   public void onFinished(String data) {
      this.sdk.handlePayResult(data);
   }
}
