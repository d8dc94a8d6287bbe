package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Bundle;

import com.mogoo.error.MogooError;
import com.mogoo.listener.PaymentListener;
import com.mogoo.utils.Util;

/**
 * Payment success is ignored; errors are only shown in an alert, so the game receives no charge
 * callback.
 */
class MogooPaymentListener implements PaymentListener {
  final Activity activity;
  
  final MogooSdkAdapter adapter;
  
  MogooPaymentListener(MogooSdkAdapter adapter, Activity activity) {
    this.adapter = adapter;
    this.activity = activity;
  }
  
  public void onComplete(Bundle bundle) {}
  
  public void onError(Error error) {
    Util.alert(this.activity, "error:" + error.getMessage());
  }
  
  public void onMogooError(MogooError error) {
    Util.alert(this.activity, "onMoGooError:" + error.getMessage());
  }
}
