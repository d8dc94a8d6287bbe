/*
 * Bridges the Mogoo payment flow to the game callback that charge stored on the adapter.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Bundle;

import com.mogoo.error.MogooError;
import com.mogoo.listener.PaymentListener;
import com.mogoo.utils.Util;

import cn.draritro.commonsdk.entry.CommonBackChargeInfo;

/**
 * Payment success reaches the game; errors are only shown in an alert.
 */
class MogooPaymentListener implements PaymentListener {
  final Activity activity;
  
  final MogooSdkAdapter adapter;
  
  MogooPaymentListener(MogooSdkAdapter adapter, Activity activity) {
    this.adapter = adapter;
    this.activity = activity;
  }
  
  /**
   * Builds a fresh CommonBackChargeInfo with status 0 and passes its string form and status to
   * adapter.callback; the bundle's contents are not read.
   */
  public void onComplete(Bundle bundle) {
    CommonBackChargeInfo info = new CommonBackChargeInfo();
    info.statusCode = 0;
    info.desc = "\u5145\u503c\u6d41\u7a0b\u5b8c\u6210";
    this.adapter.callback.onFinish(info.toString(), info.statusCode);
  }
  
  public void onError(Error error) {
    // The alert appears on the activity given to this listener, which startPayment sets to the
    // charge activity.
    Util.alert(this.activity, "error:" + error.getMessage());
  }
  
  public void onMogooError(MogooError error) {
    Util.alert(this.activity, "onMoGooError:" + error.getMessage());
  }
}
