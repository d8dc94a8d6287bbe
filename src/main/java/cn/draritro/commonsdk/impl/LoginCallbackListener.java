/*
 * Login listener for the syzj pay SDK. Error and failure both report login failure, while success
 * turns the numeric mid into the shared string userId, records the login with the account name and
 * uploads the mid as login token.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

import com.sjwyx.app.paysdk.event.CallbackListener;

class LoginCallbackListener implements CallbackListener {
   final SyzjSdkImpl sdk;

   LoginCallbackListener(SyzjSdkImpl syzjSdkImpl) {
      this.sdk = syzjSdkImpl;
   }

   public void onError(Bundle bundle) {
      this.sdk.onLoginFailed();
   }

   public void onFail(Bundle bundle) {
      this.sdk.onLoginFailed();
   }

   public void onSucc(Bundle bundle) {
      // A missing mid key gives 0 from getLong, which then becomes userId "0".
      long mid = bundle.getLong("mid");
      String account = bundle.getString("account");
      LogUtil.log("厂商回调 登录成功,mid:" + mid + ",account:" + account);
      SyzjSdkImpl.userId = mid + "";
      LoginRecorder.recordLogin(this.sdk.activity, mid + "", account, this.sdk.callBack);
      this.sdk.uploadLoginToken(mid + "");
   }
}
