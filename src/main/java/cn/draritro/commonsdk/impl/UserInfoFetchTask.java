/*
 * Completes a 360 login off the main thread: it trades the authorization code for a token and
 * fetches the user profile with the access token. On the main thread it then dismisses the SDK's
 * progress dialog and publishes the result into the static Qihoo360Sdk.userInfo. On success it
 * records the login and starts the async login report; otherwise it reports login failure -1,
 * showing the token message when the token state is false.
 */
package cn.draritro.commonsdk.impl;

import android.content.Context;
import android.os.AsyncTask;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.QihooUserInfo;
import cn.draritro.commonsdk.entry.TokenInfo;
import cn.draritro.commonsdk.util.LoginRecorder;
import cn.draritro.commonsdk.util.ToastUtil;

class UserInfoFetchTask extends AsyncTask<Void, Void, QihooUserInfo> {
    private Context context;
    private String code;
    final Qihoo360Sdk sdk;

    public UserInfoFetchTask(Qihoo360Sdk qihoo360Sdk, Context context, String code) {
        this.sdk = qihoo360Sdk;
        this.context = context;
        this.code = code;
    }

    /**
     * Runs two network calls in sequence: first it exchanges the code for a token, then it fetches
     * user info with the access token. Qihoo360Sdk.token is assigned here as a shared static.
     */
    protected QihooUserInfo doInBackground(Void... params) {
        Qihoo360Sdk.token = TokenInfo.parseJson(ServerApi.getInstance(this.context).requestToken(this.code));
        String userObj = ServerApi.getInstance(this.context).requestUserInfo(Qihoo360Sdk.token.getAccessToken());
        QihooUserInfo userInfo = QihooUserInfo.parseJson(userObj);
        return userInfo;
    }

    protected void onPostExecute(QihooUserInfo result) {
        super.onPostExecute(result);
        // The dialog is dismissed before any outcome is checked, so it closes on success and on
        // failure.
        if (this.sdk.progressDialog != null && this.sdk.progressDialog.isShowing()) {
            this.sdk.progressDialog.dismiss();
        }
        Qihoo360Sdk.userInfo = result;
        if (result == null) {
            this.sdk.notifyLoginFailed(-1);
        } else if (Qihoo360Sdk.token.isState()) {
            LoginRecorder.recordLogin(this.sdk.activity, Qihoo360Sdk.userInfo.getId(), Qihoo360Sdk.userInfo.getName(), Qihoo360Sdk.loginCallback);
            this.sdk.reportLoginAsync();
        } else {
            ToastUtil.show(this.context, Qihoo360Sdk.token.getMessage());
            this.sdk.notifyLoginFailed(-1);
        }
    }
}
