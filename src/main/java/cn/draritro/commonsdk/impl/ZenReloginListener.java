/*
 * Handles the account-switch login: on completion it clears userId before handleLoginResponse
 * parses the new one; errors are ignored.
 */
package cn.draritro.commonsdk.impl;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

class ZenReloginListener implements RequestListener {
  final ZenCommonSdk sdk;

  ZenReloginListener(ZenCommonSdk sdk) {
    this.sdk = sdk;
  }

  @Override
  public void onError(ZenException error) {

  }

  @Override
  public void onComplete(String response) {
    ZenCommonSdk.userId = "";
    sdk.handleLoginResponse(response);
  }

}
