/*
 * Handles the result of showing the floating sprite. Either outcome triggers fetchUserInfo, so the
 * user info is refreshed and sent to the relogin listener whether or not the sprite appeared.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import com.nearme.gamecenter.open.api.ApiCallback;

class SpriteCallback implements ApiCallback {
    final OppoSdkAdapter sdk;
    final Activity activity;

    SpriteCallback(OppoSdkAdapter sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public void onFailure(String content, int code) {
        sdk.fetchUserInfo(activity);
    }

    @Override
    public void onSuccess(String content, int code) {
        sdk.fetchUserInfo(activity);
    }
}
