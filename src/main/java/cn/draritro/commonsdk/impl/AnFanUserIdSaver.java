/*
 * Reports a login for the given user id to ServerApi on its own thread;
 * AnFanCommonSdk.reportUserId starts it after login success.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class AnFanUserIdSaver implements Runnable {
  final AnFanCommonSdk sdk;
  final String userId;

  AnFanUserIdSaver(AnFanCommonSdk sdk, String userId) {
    this.sdk = sdk;
    this.userId = userId;
  }

  @Override
  public void run() {
    Looper.prepare();
    ServerApi.getInstance(sdk.activity).reportLogin(userId, "anfan");
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
