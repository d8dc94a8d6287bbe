/*
 * Worker task that sends a gold count for the static AnFan userId through ServerApi, using the
 * activity last stored on the SDK instance.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class AnFanGoldsTask implements Runnable {
  final AnFanCommonSdk sdk;
  final int goldCount;

  AnFanGoldsTask(AnFanCommonSdk sdk, int goldCount) {
    this.sdk = sdk;
    this.goldCount = goldCount;
  }

  @Override
  public void run() {
    Looper.prepare();
    ServerApi.getInstance(sdk.activity).sendGolds(AnFanCommonSdk.userId, goldCount, "anfan");
    SdkConfig.sessionActive = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
