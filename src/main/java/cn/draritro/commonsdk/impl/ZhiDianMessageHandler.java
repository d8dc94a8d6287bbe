/*
 * Finishes a ZhiDian login on the handler's thread. It takes the server check reply that
 * ZhiDianServerLoginTask posts as msg.obj and either records and reports the login or sends a
 * failure status.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

import org.json.JSONException;
import org.json.JSONObject;

class ZhiDianMessageHandler extends Handler {
    final ZhiDianSdk sdk;

    ZhiDianMessageHandler(ZhiDianSdk zhiDianSdk) {
        this.sdk=zhiDianSdk;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        // An empty or missing reply gives status -2, which is kept apart from the -1 used for a
        // rejected or unparsable reply.
        if (TextUtils.isEmpty(result)) {
            sdk.notifyLoginResult(-2);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString("code");
            LogUtil.log("code = " + code + "...mssage="
                    + jsonObject.getString("msg"));
            // Only the code "0400" counts as a verified login. Any other code, or JSON without
            // "code" or "msg", leads to -1.
            if ("0400".equals(code)) {
                LogUtil.log("code = " + code);
                // The login is recorded with the uid stored by ZhiDianLoginListener and the
                // current callback. The account is then reported on a background thread.
                LoginRecorder.recordLogin(sdk.activity, sdk.uid, "",
                        sdk.callback);
                //上报账号给游戏服务器
                sdk.reportLogin(sdk.uid);
            } else {
                sdk.notifyLoginResult(-1);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            sdk.notifyLoginResult(-1);
        }
    }
}
