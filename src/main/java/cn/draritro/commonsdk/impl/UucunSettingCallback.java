/*
 * Empty handler for the passport settings screen opened by UucunSdk.showPersonView, so its result
 * is ignored.
 */
package cn.draritro.commonsdk.impl;

import com.uucun.android.passport.openApi.SdkCallback;

class UucunSettingCallback extends SdkCallback {

  final UucunSdk owner;

  UucunSettingCallback(UucunSdk owner) {
    super();
    this.owner = owner;
  }

  public void onResult(boolean result) {
  }

}
