/*
 * Handles the result of miLogin. Code 0 stores the account, posts 10000 to the handler and starts
 * the login report, and -102 posts 20000. Any other code calls notifyLoginFailed directly on the
 * listener's thread.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

class XiaomiLoginListener implements OnLoginProcessListener {
  final XiaomiSdkAdapter adapter;
  
  XiaomiLoginListener(XiaomiSdkAdapter adapter) {
    this.adapter = adapter;
  }
  
  public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
    LogUtil.log(Integer.valueOf(code));
    switch (code) {
      default:
        this.adapter.notifyLoginFailed();
        return;
      case 0:
        XiaomiSdkAdapter.account = accountInfo;
        this.adapter.handler.sendEmptyMessage(10000);
        // A null account skips the upload, and the 10000 message then reports failure through the
        // handler.
        if (XiaomiSdkAdapter.account != null) {
          this.adapter.uploadLogin(XiaomiSdkAdapter.account.getUid() + "");
        }
        return;
      case -102:
        break;
    } 
    this.adapter.handler.sendEmptyMessage(20000);
  }
}
