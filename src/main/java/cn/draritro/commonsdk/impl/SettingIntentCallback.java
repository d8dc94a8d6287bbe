/*
 * Receives the 360 settings-screen result and only writes it to the log; the SDK and its callback
 * are not touched.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class SettingIntentCallback implements IDispatcherCallback {
   final Qihoo360Sdk sdk;

   SettingIntentCallback(Qihoo360Sdk qihoo360Sdk) {
      this.sdk = qihoo360Sdk;
   }

   public void onFinished(String data) {
      LogUtil.log("getSettingIntent " + data);
   }
}
