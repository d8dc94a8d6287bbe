/*
 * Login result handler for the 360 SDK: null or empty data reports login failure code 2 to
 * Qihoo360Sdk, and any other payload goes to handleLoginCode.
 */
package cn.draritro.commonsdk.impl;

import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class LoginCallback360 implements IDispatcherCallback {
    final Qihoo360Sdk sdk;

    LoginCallback360(Qihoo360Sdk qihoo360Sdk) {
        this.sdk = qihoo360Sdk;
    }

    public void onFinished(String data) {
        if (TextUtils.isEmpty(data)) {
            this.sdk.notifyLoginFailed(2);
            return;
        }
        this.sdk.handleLoginCode(data);
    }
}
