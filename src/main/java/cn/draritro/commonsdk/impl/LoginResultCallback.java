/*
 * First step of the login chain started by OppoSdkAdapter.login: a successful login leads to a
 * user-info request handled by UserInfoCallback, while a failed one is logged and reported to the
 * adapter's callback as status -1.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.util.LogUtil;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.GameCenterSDK;

class LoginResultCallback implements ApiCallback {
    final OppoSdkAdapter sdk;
    final Activity activity;

    LoginResultCallback(OppoSdkAdapter sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public void onFailure(String content, int code) {
        LogUtil.log(content);
        sdk.notifyLoginFailed();
    }

    @Override
    public void onSuccess(String content, int code) {
        GameCenterSDK.getInstance().doGetUserInfo(
                new UserInfoCallback(this),
                activity);
    }
}
