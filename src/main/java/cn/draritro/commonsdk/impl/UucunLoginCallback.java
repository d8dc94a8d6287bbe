/*
 * Handles the uucun passport login result by checking SdkOpenApi.isLogined rather than the result
 * flag. When logged in it copies the user's uuptid into the static UucunSdk.uuptId and into
 * uuptPassId, stores the nickname, records the login and reports it; otherwise nothing is sent.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

import com.uucun.android.passport.openApi.SdkCallback;
import com.uucun.android.passport.openApi.SdkOpenApi;

class UucunLoginCallback extends SdkCallback {
  final UucunSdk owner;
  final Activity activity;

  UucunLoginCallback(UucunSdk owner, Activity activity) {
    super();
    this.owner = owner;
    this.activity = activity;
  }

  public void onResult(boolean result) {
    if (SdkOpenApi.isLogined()) {
      UucunSdk.uuptId = SdkOpenApi.getUserInfo().uuptid;
      LogUtil.log("登陆成功--uid" + UucunSdk.uuptId);
      owner.nickName = SdkOpenApi.getUserInfo().nickName;
      owner.uuptPassId = SdkOpenApi.getUserInfo().uuptid;
      LogUtil.log("loginname-- " + owner.nickName + "uupayPassId--"
          + owner.uuptPassId);

      // uuptId is set above before recordLogin and reportLogin, which both take it.
      LoginRecorder.recordLogin(activity, UucunSdk.uuptId,
          owner.nickName, owner.callback);
      owner.reportLogin(UucunSdk.uuptId);
    }
  }
}
