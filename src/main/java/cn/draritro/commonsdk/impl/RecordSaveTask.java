/*
 * Reports a successful login's open_id to the server on its own thread.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class RecordSaveTask implements Runnable
{
  final WeGameSdkImpl sdk;
  final String data;

  RecordSaveTask(WeGameSdkImpl instance, String data)
  {
    this.sdk = instance;
    this.data = data;
  }

  @Override
  public void run()
  {
    // Gives the thread a looper; quitting before loop() lets it deliver already queued messages
    // and return instead of blocking.
    Looper.prepare();
    ServerApi.getInstance(sdk.activity).reportLogin(data, "yaowanqq");
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
