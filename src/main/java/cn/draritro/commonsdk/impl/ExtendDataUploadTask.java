/*
 * Worker-thread job that uploads extend data for SyzjSdkImpl.userId on channel "syzj", sending
 * whole seconds since SyzjSdkImpl.loginTime, and then marks the session active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class ExtendDataUploadTask implements Runnable {
   final SyzjSdkImpl sdk;
   final Activity activity;
   final CommonSdkExtendData data;

   ExtendDataUploadTask(SyzjSdkImpl syzjSdkImpl, Activity activity, CommonSdkExtendData commonSdkExtendData) {
      this.sdk = syzjSdkImpl;
      this.activity = activity;
      this.data = commonSdkExtendData;
   }

   public void run() {
      Looper.prepare();
      ServerApi.getInstance(this.activity).submitExtendData(SyzjSdkImpl.userId, this.data, (System.currentTimeMillis() - SyzjSdkImpl.loginTime) / 1000 + "", "syzj");
      SdkConfig.sessionActive = true;
      // quitSafely before loop() lets loop() handle the messages queued so far and then return, so
      // the thread finishes instead of blocking.
      Looper.myLooper().quitSafely();
      Looper.loop();
   }
}
