package cn.draritro.commonsdk.impl;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

/**
 * Forwards the result to handlePayResult.
 */
class LoginResultCallback2 implements IDispatcherCallback {
   final Qihoo360Sdk sdk;

   LoginResultCallback2(Qihoo360Sdk qihoo360Sdk) {
      this.sdk = qihoo360Sdk;
   }

   public void onFinished(String data) {
      this.sdk.handlePayResult(data);
   }
}
