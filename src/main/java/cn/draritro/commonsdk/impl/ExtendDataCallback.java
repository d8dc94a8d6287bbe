/*
 * Receives the result of the Game Center extend-info submission; both handlers are empty, so
 * success and failure are ignored.
 */
package cn.draritro.commonsdk.impl;

import com.nearme.gamecenter.open.api.ApiCallback;

class ExtendDataCallback implements ApiCallback {
    final OppoSdkAdapter sdk;

    ExtendDataCallback(OppoSdkAdapter sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onFailure(String content, int code) {
    }

    @Override
    public void onSuccess(String content, int code) {
    }
}
