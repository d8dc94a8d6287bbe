/*
 * Empty passport logout handler used by UucunSdk.DoRelease, so the release result is ignored.
 */
package cn.draritro.commonsdk.impl;

import com.uucun.android.passport.openApi.SdkCallback;

class UucunLogoutCallback extends SdkCallback {

  final UucunSdk owner;

  UucunLogoutCallback(UucunSdk owner) {
    super();
    this.owner = owner;
  }

  public void onResult(boolean result) {
  }

}
