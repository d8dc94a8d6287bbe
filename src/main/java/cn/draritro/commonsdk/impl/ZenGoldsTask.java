/*
 * Worker task that sends a gold count for ZenCommonSdk.userId, which is empty rather than null
 * before login, then marks the session active.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class ZenGoldsTask implements Runnable {
  final ZenCommonSdk sdk;
  final int goldCount;

  ZenGoldsTask(ZenCommonSdk sdk, int goldCount) {
    this.sdk = sdk;
    this.goldCount = goldCount;
  }

  @Override
  public void run() {
    Looper.prepare();
    ServerApi.getInstance(sdk.activity).sendGolds(ZenCommonSdk.userId, goldCount, "zen");
    SdkConfig.sessionActive = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
