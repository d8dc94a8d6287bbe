/*
 * Turns the Mogoo SDK's init result into the game callback. Code 200 reports success with status
 * 0, and every other code reports failure with status -1, each with its own fixed message.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.mogoo.appserver.MGCallbackListener;

class MogooInitListener implements MGCallbackListener {
  final CommonSdkCallBack callback;
  
  final MogooSdkAdapter adapter;
  
  MogooInitListener(MogooSdkAdapter adapter, CommonSdkCallBack callback) {
    this.adapter = adapter;
    this.callback = callback;
  }
  
  public void callback(int code, String message) {
    if (code == 200) {
      this.callback.onFinish("\u521d\u59cb\u5316\u6210\u529f", 0);
      return;
    } 
    this.callback.onFinish("\u521d\u59cb\u5316\u5931\u8d25", -1);
  }
}
