/*
 * Receives the codes that XiaomiLoginListener and XiaomiPayListener post and calls the adapter's
 * notify methods. The adapter constructor creates it, so it runs on that thread's looper.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.LoginRecorder;

class XiaomiHandler extends Handler {
  final XiaomiSdkAdapter adapter;
  
  XiaomiHandler(XiaomiSdkAdapter adapter) {
    this.adapter = adapter;
  }
  
  public void handleMessage(Message message) {
    switch (message.what) {
      // Codes other than the ones listed return without calling any callback.
      default:
        return;
      // 60000 and 90000 both report charge success, while 70000 and 80000 both report an
      // unfinished charge.
      case 60000:
        this.adapter.notifyChargeSuccess();
        return;
      case 70000:
      case 80000:
        this.adapter.notifyChargeUnfinished();
        return;
      case 90000:
        this.adapter.notifyChargeSuccess();
        return;
      // 10000 records the login when an account is set; with a null account it falls through, like
      // 20000, to notifyLoginFailed.
      case 10000:
        if (XiaomiSdkAdapter.account != null) {
          LoginRecorder.recordLogin(this.adapter.activity, XiaomiSdkAdapter.account.getUid() + "", XiaomiSdkAdapter.account.getNikename(), this.adapter.callback);
          return;
        }
        break;
      case 20000:
        break;
    } 
    this.adapter.notifyLoginFailed();
  }
}
