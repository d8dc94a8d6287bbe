package cn.draritro.commonsdk.impl;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class  ZhiDianDispatcherCallback implements IDispatcherCallback {
    final Qihoo360Sdk owner;
    ZhiDianDispatcherCallback(Qihoo360Sdk owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished(String result) {
    }
}
