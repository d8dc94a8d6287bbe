package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;

import com.zhidian.gamesdk.listener.ILogOutListener;

/**
 * Receives the ZhiDian result when DoRelease exits the SDK. Success and failure are only logged.
 */
class ZhiDianExitListener implements ILogOutListener {
    final ZhiDianSdk sdk;

    ZhiDianExitListener(ZhiDianSdk zhiDianSdk) {
        this.sdk=zhiDianSdk;
    }

    /**
     * The in-progress notification is ignored.
     */
    @Override
    public void logouting() {

    }

    @Override
    public void logoutSuccess() {
        LogUtil.log("退出成功");
    }

    @Override
    public void logoutFail() {
        LogUtil.log("退出失败");
    }
}
