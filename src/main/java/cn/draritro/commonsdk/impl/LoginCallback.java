/*
 * Handles the user-info result requested by fetchUserInfo and reports it to the static relogin
 * listener, not to the adapter's per-call callback. Success caches the parsed user in
 * OppoSdkAdapter.currentUser, which ordering and reporting code share; failure sends status -1
 * with only a timestamp.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.oauth.model.UserInfo;

class LoginCallback implements ApiCallback {
    final OppoSdkAdapter sdk;

    LoginCallback(OppoSdkAdapter sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onFailure(String content, int code) {
        CommonBackLoginInfo backLoginInfo = new CommonBackLoginInfo();
        backLoginInfo.statusCode = -1;
        backLoginInfo.timestamp = System.currentTimeMillis() + "";
        // reloginCallback is set only through setReloginLisentener, so it has to be registered
        // before this runs.
        OppoSdkAdapter.reloginCallback.onFinish(backLoginInfo.toString(),
                backLoginInfo.statusCode);
    }

    @Override
    public void onSuccess(String content, int code) {
        OppoSdkAdapter.currentUser = new UserInfo(content);
        CommonBackLoginInfo backLoginInfo = new CommonBackLoginInfo();
        backLoginInfo.statusCode = 0;
        backLoginInfo.userId = OppoSdkAdapter.currentUser.id;
        backLoginInfo.userName = OppoSdkAdapter.currentUser.username;
        backLoginInfo.timestamp = System.currentTimeMillis() + "";
        OppoSdkAdapter.reloginCallback.onFinish(backLoginInfo.toString(),
                backLoginInfo.statusCode);
    }
}
