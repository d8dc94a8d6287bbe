/*
 * Finishes reLogin the same way UserInfoCallback finishes login. It caches the parsed user as
 * currentUser, records the login against the adapter's stored activity and callback, then uploads
 * the user id as the token on a background thread.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LoginRecorder;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.oauth.model.UserInfo;

class ReloginUserInfoCallback implements ApiCallback {
    final ReloginCallback parent;

    ReloginUserInfoCallback(ReloginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(String content, int code) {
        parent.sdk.notifyLoginFailed();
    }

    @Override
    public void onSuccess(String content, int code) {
        OppoSdkAdapter.currentUser = new UserInfo(content);
        LoginRecorder.recordLogin(parent.sdk.currentActivity,
                OppoSdkAdapter.currentUser.id, OppoSdkAdapter.currentUser.username,
                parent.sdk.callback);
        parent.sdk.uploadLoginToken(OppoSdkAdapter.currentUser.id);
    }
}
