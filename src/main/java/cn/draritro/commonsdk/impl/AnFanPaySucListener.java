/*
 * On AnFan payment success, reports status 0 through the callBack most recently stored on the SDK,
 * which charge sets; the order number is not used.
 */
package cn.draritro.commonsdk.impl;

import com.anfeng.pay.AnFanPayService;

import cn.draritro.commonsdk.entry.CommonBackChargeInfo;

class AnFanPaySucListener implements AnFanPayService.OnPaySuc {
  final AnFanCommonSdk sdk;

  AnFanPaySucListener(AnFanCommonSdk sdk) {
    this.sdk = sdk;
  }

  @Override
  public void paySuc(String orderNo) {
    CommonBackChargeInfo info = new CommonBackChargeInfo();
    info.statusCode = 0;
    info.desc = "充值流程完成";
    sdk.callBack.onFinish(info.toString(), info.statusCode);
  }
}
