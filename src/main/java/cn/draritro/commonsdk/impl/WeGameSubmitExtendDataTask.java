/*
 * Background job that submits the game's extra data with the stored open_id and the whole seconds
 * since login or reLogin, then marks the session active.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class WeGameSubmitExtendDataTask implements Runnable
{
  final WeGameSdkImpl sdk;
  final Activity activity;
  final CommonSdkExtendData extendData;

  WeGameSubmitExtendDataTask(WeGameSdkImpl instance, Activity act, CommonSdkExtendData data)
  {
    this.sdk = instance;
    this.activity = act;
    this.extendData = data;
  }

  @Override
  public void run()
  {
    Looper.prepare();
    // Elapsed milliseconds, sent truncated to seconds: 125400 ms gives "125". If neither login nor
    // reLogin ran, the start is 0 and this becomes seconds since the epoch.
    long delX = System.currentTimeMillis() - WeGameSdkImpl.loginStartTime;
    ServerApi.getInstance(activity).submitExtendData(WeGameSdkImpl.loginRet.open_id, extendData, "" + delX / 1000l, "yaowanqq");
    SdkConfig.sessionActive = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
