/*
 * Maps pay result codes to handler messages: 0 posts 60000, -18003 posts 80000, -18004 posts 70000
 * and -18006 posts 90000. Any other code posts nothing, so the game callback is not called.
 */
package cn.draritro.commonsdk.impl;

import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

class XiaomiPayListener implements OnPayProcessListener {
  final XiaomiSdkAdapter adapter;
  
  XiaomiPayListener(XiaomiSdkAdapter adapter) {
    this.adapter = adapter;
  }
  
  public void finishPayProcess(int code) {
    switch (code) {
      default:
        return;
      case -18003:
        this.adapter.handler.sendEmptyMessage(80000);
        return;
      case -18004:
        this.adapter.handler.sendEmptyMessage(70000);
        return;
      case -18006:
        this.adapter.handler.sendEmptyMessage(90000);
        return;
      case 0:
        break;
    } 
    this.adapter.handler.sendEmptyMessage(60000);
  }
}
