/*
 * Maps the Zen payment result to the SDK callback: any error becomes onChargeFailed with -2, and
 * any completion becomes onChargeSuccess with 0 regardless of the result text, which is only
 * logged.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

class ZenChargeListener implements RequestListener {
  final ZenCommonSdk sdk;

  ZenChargeListener(ZenCommonSdk sdk) {
    this.sdk = sdk;
  }

  @Override
  public void onError(ZenException error) {
    LogUtil.log("充值回调结果=" + error.getErrorMessage());
    sdk.onChargeFailed();
  }

  @Override
  public void onComplete(String result) {
    LogUtil.log("充值回调结果=" + result);
    sdk.onChargeSuccess();
  }

}
