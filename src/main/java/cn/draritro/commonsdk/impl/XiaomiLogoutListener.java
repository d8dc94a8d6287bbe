/*
 * Passed to miLogout by XiaomiSdkAdapter.logout. Whatever code arrives, it reports the same fixed
 * message with status 0 to the callback given to logout, not to the adapter's callback.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

class XiaomiLogoutListener implements OnLoginProcessListener {
  final CommonSdkCallBack callback;
  
  final XiaomiSdkAdapter adapter;
  
  XiaomiLogoutListener(XiaomiSdkAdapter adapter, CommonSdkCallBack callback) {
    this.adapter = adapter;
    this.callback = callback;
  }
  
  public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
    this.callback.onFinish("\u6ce8\u9500\u6210\u529f", 0);
  }
}
