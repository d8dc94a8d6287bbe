/*
 * Handles the UC init result for UcChannelSdk.init. On code 0 it creates the float button, stores
 * coordinates chosen by initInfo.getLocation() in the static floatX and floatY fields, shows the
 * button there and reports success. controlFlow later reuses those coordinates. Any other code
 * reports failure with -1.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

class UcInitListener implements UCCallbackListener {

    final UcChannelSdk channel;
    final Activity activity;
    final CommonSdkInitInfo initInfo;
    final CommonSdkCallBack callBack;

    UcInitListener(UcChannelSdk channel, Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.channel = channel;
        this.activity = activity;
        this.initInfo = initInfo;
        this.callBack = callBack;
    }

    /**
     * Cases that assign only one axis leave the other at its current static value, which is 0
     * unless an earlier init changed it. For example, location 4 gives (100, 50), while location 1
     * changes only y to 50. Unlisted locations keep both values.
     */
    public void onInitResult(int statuscode, String msg) {
        switch (statuscode) {
            case 0:
                UcChannelSdk.accessCreateFloatButton(channel, activity);
                try {
                    // 按配置的位置设置悬浮按钮坐标
                    switch (initInfo.getLocation()) {
                        case 1:
                            UcChannelSdk.floatY = 50;
                            break;
                        case 2:
                            UcChannelSdk.floatY = 100;
                            break;
                        case 3:
                            UcChannelSdk.floatX = 100;
                            break;
                        case 4:
                            UcChannelSdk.floatX = 100;
                            UcChannelSdk.floatY = 50;
                            break;
                        case 5:
                            UcChannelSdk.floatX = 100;
                            UcChannelSdk.floatY = 100;
                            break;
                        case 6:
                            UcChannelSdk.floatX = 50;
                            UcChannelSdk.floatY = 0;
                            break;
                        case 7:
                            UcChannelSdk.floatX = 50;
                            UcChannelSdk.floatY = 100;
                            break;
                        default:
                            break;
                    }
                    LogUtil.log("x=" + UcChannelSdk.floatX + " y=" + UcChannelSdk.floatY);
                    // Only this call is guarded; if it throws, the error is printed and success is
                    // still reported below.
                    UCGameSDK.defaultSDK().showFloatButton(activity,
                            UcChannelSdk.floatX, UcChannelSdk.floatY, true);
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }

                callBack.onFinish("初始化成功", 0);
                break;
            default:
                callBack.onFinish("初始化失败", -1);
                break;
        }
    }

    @Override
    public void callback(int i, Object obj) {
        // The message is cast to String before dispatch.
        onInitResult(i, (String) obj);
    }

}
