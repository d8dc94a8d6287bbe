package cn.draritro.commonsdk.impl;

import com.anfeng.pay.AnFanPayService;

class AnFanPaySucListener implements AnFanPayService.OnPaySuc {
  final AnFanCommonSdk sdk;

  AnFanPaySucListener(AnFanCommonSdk sdk) {
    this.sdk = sdk;
  }

  @Override
  public void paySuc(String orderNo) {
  }
}
