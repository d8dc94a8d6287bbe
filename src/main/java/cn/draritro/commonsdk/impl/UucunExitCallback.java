/*
 * Exit result handler for UucunSdk.showExitView: a true result reports code 0 to the given
 * callback, and a false result sends nothing.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.uucun.android.passport.openApi.SdkCallback;

class UucunExitCallback extends SdkCallback {

  final UucunSdk owner;
  final CommonSdkCallBack callback;

  UucunExitCallback(UucunSdk owner, CommonSdkCallBack callback) {
    super();
    this.owner = owner;
    this.callback = callback;
  }

  public void onResult(boolean result) {
    if (result) {
      callback.onFinish("退出成功", 0);
    }
  }

}
