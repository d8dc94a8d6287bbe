/*
 * Handles AnFan login success: stores the player id as the shared userId, reports it on a worker
 * thread, and hands it to LoginRecorder with the SDK's stored callBack.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.util.LoginRecorder;

import com.anfeng.pay.AnFanLogin;

class AnFanLoginListener implements AnFanLogin.OnLoginSuc {
  final AnFanCommonSdk sdk;
  final Activity activity;

  AnFanLoginListener(AnFanCommonSdk sdk, Activity activity) {
    this.sdk = sdk;
    this.activity = activity;
  }

  public void onLoginSuc(String playerId, String token, String sessionId) {
    AnFanCommonSdk.userId = playerId;
    sdk.reportUserId(AnFanCommonSdk.userId);
    LoginRecorder.recordLogin(activity, AnFanCommonSdk.userId, "", sdk.callBack);
  }
}
