/*
 * Reports Zen platform init to the callBack that init stored: -1 on error after logging the
 * message, 0 on completion, with the result text ignored.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

class ZenInitListener implements RequestListener {
  final ZenCommonSdk sdk;

  ZenInitListener(ZenCommonSdk sdk) {
    this.sdk = sdk;
  }

  @Override
  public void onError(ZenException error) {
    LogUtil.logWithTag(error.getErrorMessage() + "", "初始化失败 失败信息为");
    sdk.callBack.onFinish("初始化失败", -1);
  }


  @Override
  public void onComplete(String result) {
    sdk.callBack.onFinish("初始化成功", 0);
  }


}
