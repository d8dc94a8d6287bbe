package cn.draritro.commonsdk.impl;

import android.util.Log;

import com.zhidian.gamesdk.listener.ILoginListener;

/**
 * Handles ZhiDian login events. Success stores the uid and starts server-side verification, and
 * failure reports -1.
 */
class ZhiDianLoginListener implements ILoginListener {
    final ZhiDianSdk sdk;

    ZhiDianLoginListener(ZhiDianSdk zhiDianSdk) {
        this.sdk=zhiDianSdk;
    }

    @Override
    public void loginging() {

        // 正在登录
    }

    @Override
    public void loginSuccess(String sessionID, String uid) {
        // 登录成功
        Log.e("", "--->" + uid);
        // The uid must be stored before verification, because ZhiDianMessageHandler records and
        // reports it later.
        sdk.uid = uid;

        sdk.submitLogin(uid, sessionID);
    }

    @Override
    public void loginFail() {
        // 登录失败
        sdk.notifyLoginResult(-1);
    }
}
