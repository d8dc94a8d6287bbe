/*
 * Charge listener for the syzj pay SDK: success reports a finished charge, and both error and
 * failure report an incomplete charge with status -2 through SyzjSdkImpl.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sjwyx.app.paysdk.event.CallbackListener;

class PayCallbackListener implements CallbackListener{
   final SyzjSdkImpl sdk;

   PayCallbackListener(SyzjSdkImpl syzjSdkImpl) {
      this.sdk = syzjSdkImpl;
   }

   public void onError(Bundle bundle) {
      this.sdk.onChargeIncomplete();
   }

   public void onFail(Bundle bundle) {
      this.sdk.onChargeIncomplete();
   }

   public void onSucc(Bundle bundle) {
      this.sdk.onChargeFinished();
   }
}
