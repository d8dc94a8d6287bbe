/*
 * Second step of login, after LoginResultCallback succeeds. The parsed user becomes the static
 * currentUser, the login is recorded with the adapter's stored activity and callback, and the user
 * id is uploaded as the login token on a new thread. Failure logs the content and reports status
 * -1.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.oauth.model.UserInfo;

class UserInfoCallback implements ApiCallback {
    final LoginResultCallback loginResultCallback;

    UserInfoCallback(LoginResultCallback loginResultCallback) {
        this.loginResultCallback = loginResultCallback;
    }

    @Override
    public void onFailure(String content, int code) {
        LogUtil.log(content);
        loginResultCallback.sdk.notifyLoginFailed();
    }

    @Override
    public void onSuccess(String content, int code) {
        OppoSdkAdapter.currentUser = new UserInfo(content);
        LoginRecorder.recordLogin(loginResultCallback.sdk.currentActivity,
                OppoSdkAdapter.currentUser.id, OppoSdkAdapter.currentUser.username,
                loginResultCallback.sdk.callback);
        loginResultCallback.sdk.uploadLoginToken(OppoSdkAdapter.currentUser.id);
    }
}
