/*
 * Receives the 360 SDK's account-switch result and passes it to Qihoo360Sdk. A null or empty
 * payload reports login failure code 2, and any other payload goes to handleLoginCode.
 */
package cn.draritro.commonsdk.impl;

import android.text.TextUtils;

import cn.draritro.commonsdk.util.LogUtil;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class AccountSwitchCallback implements IDispatcherCallback {
    final Qihoo360Sdk sdk;

    AccountSwitchCallback(Qihoo360Sdk qihoo360Sdk) {
        this.sdk = qihoo360Sdk;
    }

    public void onFinished(String data) {
        LogUtil.log("mAccountSwitchCallback, data is " + data);
        if (TextUtils.isEmpty(data)) {
            this.sdk.notifyLoginFailed(2);
            return;
        }
        this.sdk.handleLoginCode(data);
    }
}
