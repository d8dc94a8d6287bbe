/*
 * Handles the QQ login dialog's result. A successful response is parsed into the shared
 * QqSdkAdapter.qqUserInfo, recorded locally, and its openid is uploaded in the background. A
 * cancel, an error or an unparsable response reports a status through notifyChargeStatus.
 */
package cn.draritro.commonsdk.impl;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * qq登录监听;
 */
class QqLoginListener implements IUiListener {
    final QqSdkAdapter sdk;

    QqLoginListener(QqSdkAdapter sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onCancel() {
        // Cancel is reported as status 2, separate from the -1 used for errors.
        sdk.notifyChargeStatus(2);
    }

    @Override
    public void onComplete(Object QQResponse) {
        try {
            JSONObject qqData = new JSONObject(QQResponse.toString());

            //sdk所需要的参数;
            QqSdkAdapter.qqUserInfo.accessToken = qqData.getString("access_token");
            // getString throws JSONException when a key is missing, so fields set before that key
            // stay filled while later ones keep their old values.
            QqSdkAdapter.qqUserInfo.uid = qqData.getString("openid");
            QqSdkAdapter.qqUserInfo.payToken = qqData.getString("pay_token");
            // The value is discarded, but reading it still makes a missing expires_in fail the
            // whole login.
            qqData.getString("expires_in");
            QqSdkAdapter.qqUserInfo.pf = qqData.getString("pf");
            QqSdkAdapter.qqUserInfo.pkey = qqData.getString("pfkey");
            QqSdkAdapter.qqUserInfo.openid = qqData.getString("openid");


            //记录登录缓存
            LoginRecorder.recordLogin(sdk.activity, QqSdkAdapter.qqUserInfo.uid, "", sdk.callback);

            //登录成功后处理;
            sdk.uploadTokenAsync(QqSdkAdapter.qqUserInfo.uid);
        } catch (JSONException e) {
            e.printStackTrace();
            sdk.notifyChargeStatus(-1);
        }
    }

    @Override
    public void onError(UiError uiError) {
        LogUtil.log(uiError);
        sdk.notifyChargeStatus(-1);
    }
}
