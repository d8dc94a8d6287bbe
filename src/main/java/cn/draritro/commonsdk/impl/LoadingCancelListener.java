/*
 * Cancelling the loading dialog while the holder has a loginTask cancels that task, closes the
 * progress dialog and reports login failure with -1; otherwise it does nothing.
 */
package cn.draritro.commonsdk.impl;

import android.content.DialogInterface;

class LoadingCancelListener implements DialogInterface.OnCancelListener {
  final Qihoo360Sdk holder;

  LoadingCancelListener(Qihoo360Sdk holder) {
    this.holder = holder;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (holder.loginTask != null) {
      holder.loginTask.cancel(true);
      holder.progressDialog.cancel();
      holder.notifyLoginFailed(-1);
    }
  }
}
