/*
 * Sends a gold count for the stored login's open_id to the server on a background thread, then
 * marks the session active.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class WeGameSendGoldsTask implements Runnable
{
  final WeGameSdkImpl sdk;
  final int golds;

  WeGameSendGoldsTask(WeGameSdkImpl instance, int golds)
  {
    this.sdk = instance;
    this.golds = golds;
  }

  @Override
  public void run()
  {
    Looper.prepare();
    ServerApi.getInstance(sdk.activity).sendGolds(WeGameSdkImpl.loginRet.open_id, golds, "yaowanqq");
    SdkConfig.sessionActive = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
