/*
 * Handles the 360 exit dialog result by parsing it into CommonBackExitInfo and passing its text
 * form to the SDK callback, with the parsed which value as the status code.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonBackExitInfo;
import cn.draritro.commonsdk.util.LogUtil;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class QuitCallback implements IDispatcherCallback {
    final Qihoo360Sdk sdk;

    QuitCallback(Qihoo360Sdk qihoo360Sdk) {
        this.sdk = qihoo360Sdk;
    }

    public void onFinished(String data) {
        LogUtil.log("mQuitCallback, data is " + data);
        CommonBackExitInfo info = CommonBackExitInfo.parseJson(data);
        this.sdk.callBack.onFinish(info.toString(), info.which);
    }
}
