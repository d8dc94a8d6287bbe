/*
 * Payment progress callback for the uucun pay call that only writes each stage to the log: start,
 * order submitted, error with its code and message, and end. No result from it reaches the game
 * callback.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;

import com.blocks.thirdpay.FeeCallBack;

class UucunFeeCallback implements FeeCallBack {
  final UucunSdk owner;

  UucunFeeCallback(UucunSdk owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onEnd() {
    LogUtil.log("callback:支付结束");
  }

  @Override
  public void onOrderError(int code, String msg) {
    LogUtil.log("callback:支付错误:" + code + " " + msg);
  }

  @Override
  public void onOrderSuccess() {
    LogUtil.log("callback:订单提交成功");
  }

  @Override
  public void onStart() {
    LogUtil.log("callback:支付开始");
  }
}
