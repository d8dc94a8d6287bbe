/*
 * After each payment callback, logs the stored result code on the SDK's own looper and re-binds
 * the payment service when that code is -2.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.LogUtil;

class CallbackRetHandler extends Handler {
   final WeGameSdkImpl sdk;

   CallbackRetHandler(WeGameSdkImpl instance) {
      this.sdk = instance;
   }

   @Override
   public void handleMessage(Message msg) {
      LogUtil.logWithTag("" + String.valueOf(sdk.payResultCode), "call back retCode");
      if(sdk.payResultCode == -2) {
         this.sdk.unipayApi.bindUnipayService();
      }

   }
}
