/*
 * Maps the Game2324 init result onto the common callback: 1 becomes code 0 with a success message,
 * and any other value becomes -1 with a failure message.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.jiubang.game2324.InitCallBack;

class InitCallbackAdapter implements InitCallBack {
    final CommonSdkCallBack callBack;
    final Game2324SdkImpl sdk;

    InitCallbackAdapter(Game2324SdkImpl game2324SdkImpl, CommonSdkCallBack commonSdkCallBack) {
        this.sdk = game2324SdkImpl;
        this.callBack = commonSdkCallBack;
    }

    public void callback(int result) {
        if (result == 1) {
            this.callBack.onFinish("初始化成功", 0);
        } else {
            this.callBack.onFinish("初始化失败", -1);
        }
    }
}
