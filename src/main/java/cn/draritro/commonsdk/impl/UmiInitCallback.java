/*
 * Translates the Umi SDK init result for the caller of UmiSdk.init: code 0 reports success with 0,
 * and any other code reports failure with -1 and the SDK message appended.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import net.umipay.android.interfaces.InitCallbackListener;

class UmiInitCallback implements InitCallbackListener {

    final UmiSdk owner;
    final CommonSdkCallBack callBack;
    
    UmiInitCallback(UmiSdk owner, CommonSdkCallBack callBack) {
        this.owner = owner;
        this.callBack = callBack;
    }

    public void onSdkInitFinished(int code, String msg) {
        if (0 == code) {
            callBack.onFinish("初始化成功", 0);
        } else {
            callBack.onFinish("初始化失败" + msg, -1);
        }
    }
}
