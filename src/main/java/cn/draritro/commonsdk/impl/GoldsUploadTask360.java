/*
 * Worker-thread job that reports a gold amount for the 360 user on channel "360", so
 * Qihoo360Sdk.userInfo must be set; it marks the session active and then lets its looper drain and
 * exit.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class GoldsUploadTask360 implements Runnable {
   final Qihoo360Sdk sdk;
   final int golds;

   GoldsUploadTask360(Qihoo360Sdk qihoo360Sdk, int golds) {
      this.sdk = qihoo360Sdk;
      this.golds = golds;
   }

   public void run() {
      Looper.prepare();
      ServerApi.getInstance(this.sdk.activity).sendGolds(Qihoo360Sdk.userInfo.getId(), this.golds, "360");
      SdkConfig.sessionActive = true;
      Looper.myLooper().quitSafely();
      Looper.loop();
   }
}
