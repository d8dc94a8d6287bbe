/*
 * First step of reLogin. On success it chains a user-info request to ReloginUserInfoCallback,
 * which keeps this object to reach the adapter; on failure it reports status -1 through the
 * adapter's callback.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.GameCenterSDK;

class ReloginCallback implements ApiCallback {
    final OppoSdkAdapter sdk;
    final Activity activity;

    ReloginCallback(OppoSdkAdapter sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public void onFailure(String content, int code) {
        sdk.notifyLoginFailed();
    }

    @Override
    public void onSuccess(String content, int code) {
        GameCenterSDK.getInstance().doGetUserInfo(
                new ReloginUserInfoCallback(this),
                activity);
    }
}
