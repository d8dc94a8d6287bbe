package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;

import com.zhidian.gamesdk.listener.InitListener;

/**
 * Forwards the ZhiDian init outcome to the callback that ZhiDianSdk.init stored: success gives 0
 * and failure gives -1.
 */
class ZhiDianInitListener implements InitListener {
    final ZhiDianSdk sdk;

    ZhiDianInitListener(ZhiDianSdk zhiDianSdk) {
        this.sdk=zhiDianSdk;
    }

    @Override
    public void initSuccess() {
        //初始化成功
        sdk.callback.onFinish("初始化成功",0);

    }

    @Override
    public void initFail(String reason) {
        //初始化失败
        LogUtil.log("initfail->" + reason);
        sdk.callback.onFinish("初始化失败",-1);
    }
}
