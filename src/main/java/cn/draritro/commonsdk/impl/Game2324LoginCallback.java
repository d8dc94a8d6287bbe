/*
 * Receives the Game2324 login result. Result 1 stores the uid as the shared static userId, records
 * the login through the SDK's callback and uploads the uid as login token; any other result
 * reports login failure.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.util.LoginRecorder;

import com.jiubang.game2324.LoginCallBack;

class Game2324LoginCallback implements LoginCallBack {
   final Activity activity;
   final Game2324SdkImpl sdk;

   Game2324LoginCallback(Game2324SdkImpl game2324SdkImpl, Activity activity) {
      this.sdk = game2324SdkImpl;
      this.activity = activity;
   }

   public void callback(int result, String uid, String data) {
      if (result == 1) {
         Game2324SdkImpl.userId = uid;
         LoginRecorder.recordLogin(this.activity, uid, "", this.sdk.callBack);
         this.sdk.uploadLoginToken(uid);
      } else {
         this.sdk.onLoginFailed();
      }
   }
}
