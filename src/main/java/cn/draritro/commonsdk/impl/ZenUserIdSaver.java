/*
 * Reports a login for the given user id to ServerApi on its own thread, started by
 * ZenCommonSdk.reportUserId after userId is parsed.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class ZenUserIdSaver implements Runnable {
  final ZenCommonSdk sdk;
  final String userId;

  ZenUserIdSaver(ZenCommonSdk sdk, String userId) {
    this.sdk = sdk;
    this.userId = userId;
  }

  @Override
  public void run() {
    Looper.prepare();
    ServerApi.getInstance(sdk.activity).reportLogin(userId, "zen");
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
