package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class RecordSaveTask implements Runnable
{
  final WeGameSdkImpl sdk;
  final String data;

  RecordSaveTask(WeGameSdkImpl instance, String s)
  {
    this.sdk = instance;
    this.data = s;
  }

  @Override
  public void run()
  {
    Looper.prepare();
    ServerApi.getInstance(sdk.activity).reportLogin(data, "yaowanqq");
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
