/*
 * Holds its owning Qihoo360Sdk and receives the Qihoo 360 SDK dispatch result, which onFinished
 * ignores.
 */
package cn.draritro.commonsdk.impl;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class InitCallback360 implements IDispatcherCallback {
    final Qihoo360Sdk owner;
    InitCallback360(Qihoo360Sdk owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished(String result) {
    }
}
