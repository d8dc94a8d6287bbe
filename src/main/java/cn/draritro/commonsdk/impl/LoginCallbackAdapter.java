/*
 * Delivers one getUserInfo request's outcome to the callback passed with that request, instead of
 * the adapter's shared callback field. Success parses the content into a UserInfo, stores it as
 * the static currentUser and reports status 0 with id, name and timestamp; failure reports status
 * -1 with only a timestamp.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.oauth.model.UserInfo;

class LoginCallbackAdapter implements ApiCallback {
    final OppoSdkAdapter sdk;
    /**
     * Held per instance, so each getUserInfo call answers its own caller even if another call
     * changes the adapter's fields.
     */
    final CommonSdkCallBack callback;

    LoginCallbackAdapter(OppoSdkAdapter sdk, CommonSdkCallBack callback) {
        this.sdk = sdk;
        this.callback = callback;
    }

    @Override
    public void onFailure(String content, int code) {
        CommonBackLoginInfo backLoginInfo = new CommonBackLoginInfo();
        backLoginInfo.statusCode = -1;
        backLoginInfo.timestamp = System.currentTimeMillis() + "";
        callback.onFinish(backLoginInfo.toString(),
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
        callback.onFinish(backLoginInfo.toString(),
                backLoginInfo.statusCode);
    }
}
