/*
 * Worker-thread job that reports a gold amount for SyzjSdkImpl.userId on channel "syzj", marks the
 * session active, and then lets its temporary looper run queued messages and exit.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class GoldsUploadTask implements Runnable {
   final SyzjSdkImpl sdk;
   final int golds;

   GoldsUploadTask(SyzjSdkImpl syzjSdkImpl, int golds) {
      this.sdk = syzjSdkImpl;
      this.golds = golds;
   }

   public void run() {
      Looper.prepare();
      ServerApi.getInstance(this.sdk.activity).sendGolds(SyzjSdkImpl.userId, this.golds, "syzj");
      SdkConfig.sessionActive = true;
      Looper.myLooper().quitSafely();
      Looper.loop();
   }
}
