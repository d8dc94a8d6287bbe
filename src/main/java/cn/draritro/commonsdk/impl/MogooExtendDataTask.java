/*
 * Runs on a worker thread started by MogooSdkAdapter.submitExtendData. It sends the extend data,
 * plus the seconds elapsed since the last login call, to ServerApi under the tag "mogoo", then
 * sets SdkConfig.sessionActive.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

class MogooExtendDataTask implements Runnable {
  final Activity activity;
  
  final CommonSdkExtendData data;
  
  final MogooSdkAdapter adapter;
  
  MogooExtendDataTask(MogooSdkAdapter adapter, Activity activity, CommonSdkExtendData data) {
    this.adapter = adapter;
    this.activity = activity;
    this.data = data;
  }
  
  public void run() {
    Looper.prepare();
    // Milliseconds since loginTime, integer-divided to seconds below: 125400 ms becomes "125". If
    // login was never called, loginTime is 0, so the value is the whole epoch time.
    long l = System.currentTimeMillis() - MogooSdkAdapter.loginTime;
    ServerApi.getInstance(this.activity).submitExtendData(MogooSdkAdapter.uid, this.data, l / 1000L + "", "mogoo");
    SdkConfig.sessionActive = true;
    // quitSafely runs before loop, so the loop only handles messages already due and then returns,
    // letting the thread end.
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
