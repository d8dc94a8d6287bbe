package cn.draritro.commonsdk.impl;

import com.zhidian.gamesdk.listener.ILogOutListener;

/**
 * Forwards ZhiDian logout results to the SDK's callback: success gives 0 and failure gives -1.
 */
class ZhiDianLogoutListener implements ILogOutListener {
    final ZhiDianSdk sdk;

    ZhiDianLogoutListener(ZhiDianSdk zhiDianSdk) {
        this.sdk=zhiDianSdk;
    }

    @Override
    public void logouting() {

    }

    @Override
    public void logoutSuccess() {
        //登出成功
        sdk.callback.onFinish("登出成功",0);
        // Clearing the uid makes getOderId return "null" and makes gold sends skip until the next
        // login.
        sdk.uid = "";
    }

    @Override
    public void logoutFail() {
        //登出失败
        sdk.callback.onFinish("登出失败",-1);

    }
}
