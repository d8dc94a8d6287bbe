/*
 * Turns the XDwan SDK's init result code into the common callback's result. Code 0 gives -1 with a
 * failure text and code 1 gives 0 with a success text. Any other code is only logged and produces
 * no callback.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LogUtil;

import com.xdwan.gamesdk.init.InitCallBackListener;

class YouleInitListener implements InitCallBackListener {
    final YouleSdk sdk;
    final CommonSdkCallBack callback;

    YouleInitListener(YouleSdk youleSdk, CommonSdkCallBack youleSdk2) {
        this.sdk=youleSdk;
        this.callback=youleSdk2;
    }

    @Override
    public void callback(int code, String msg) {
        LogUtil.logWithTag(msg ,"init");
        switch (code) {
            //失败
            case 0:
                callback.onFinish("初始化失败" ,
                        -1);
                break;
            //成功
            case 1:
                callback.onFinish("初始化成功",
                        0);
                break;
            default:
                break;
        }
    }
}
