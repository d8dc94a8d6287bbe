/*
 * Routes the first login's result: an error is logged and reported as failure -1, and a completed
 * response goes to handleLoginResponse for parsing.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

class ZenLoginListener implements RequestListener {
  final ZenCommonSdk sdk;

  ZenLoginListener(ZenCommonSdk sdk) {
    this.sdk = sdk;
  }

  @Override
  public void onError(ZenException error) {
    LogUtil.logWithTag(error.getErrorMessage() + "", "login");
    sdk.onLoginFailed();
  }

  @Override
  public void onComplete(String response) {
    sdk.handleLoginResponse(response);
  }


}
