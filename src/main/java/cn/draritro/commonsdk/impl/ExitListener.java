/*
 * Turns the UC exit dialog result that showExitView registers for into a call on the caller's
 * callback. Codes other than -703 and -702 produce no callback at all.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.uc.gamesdk.UCCallbackListener;

class ExitListener implements UCCallbackListener {

    final UcChannelSdk channel;
    final CommonSdkCallBack callBack;

    ExitListener(UcChannelSdk channel, CommonSdkCallBack callBack) {
        this.channel = channel;
        this.callBack = callBack;
    }

    public void onExitResult(int code, String msg) {
        // -703 继续游戏，-702 退出游戏
        if (-703 == code) {
            callBack.onFinish("继续游戏", -1);
        } else if (-702 == code) {
            callBack.onFinish("游戏退出", 0);
        }
    }

    @Override
    public void callback(int i, Object obj) {
        // The UC SDK delivers the message as an Object, and it is cast to String before the code
        // check.
        onExitResult(i, (String) obj);
    }

}
