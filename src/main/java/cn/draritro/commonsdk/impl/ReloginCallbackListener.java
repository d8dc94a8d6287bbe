/*
 * Relogin listener for the syzj pay SDK. Error and failure report login failure; success records
 * the login, restarts the session clock and stores the mid as the shared userId before uploading
 * it as login token.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

import com.sjwyx.app.paysdk.event.CallbackListener;

class ReloginCallbackListener implements CallbackListener {
   final SyzjSdkImpl sdk;

   ReloginCallbackListener(SyzjSdkImpl syzjSdkImpl) {
      this.sdk = syzjSdkImpl;
   }

   public void onError(Bundle bundle) {
      this.sdk.onLoginFailed();
   }

   public void onFail(Bundle bundle) {
      this.sdk.onLoginFailed();
   }

   public void onSucc(Bundle bundle) {
      long mid = bundle.getLong("mid");
      String account = bundle.getString("account");
      LogUtil.log("厂商回调 登录成功,mid:" + mid + ",account:" + account);
      // The order differs from LoginCallbackListener: the login is recorded before userId changes,
      // so anything recordLogin triggers still sees the previous userId.
      LoginRecorder.recordLogin(this.sdk.activity, mid + "", account, this.sdk.callBack);
      // loginTime is set again on success, so session length counts from the confirmed relogin and
      // not from the reLogin call.
      SyzjSdkImpl.loginTime = System.currentTimeMillis();
      SyzjSdkImpl.userId = mid + "";
      this.sdk.uploadLoginToken(mid + "");
   }
}
