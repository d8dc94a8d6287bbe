/*
 * Turns the channel SDK's JSON callback string into calls on its AnzhiSdk owner. The
 * "callback_key" field picks the payment, logout or login branch, and a "code" of 200 counts as
 * success. A login writes the shared static AnzhiSdk.uid, then LoginRecorder records the session
 * with the owner's activity and callback.
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import cn.draritro.commonsdk.util.LoginRecorder;

import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.item.CPInfo;

import org.json.JSONObject;

class AnzhiCallbackHandler implements AnzhiCallback {
    final AnzhiSdk helper;

    AnzhiCallbackHandler(AnzhiSdk anzhisdk) {
        super();
        helper = anzhisdk;
    }

    /**
     * A body that does not parse, or a login body without "uid", throws inside the try and is
     * swallowed, so no owner callback runs. An unknown callback_key also does nothing.
     */
    public void onCallback(CPInfo cpinfo, String result) {
        Log.e("anzhi", (new StringBuilder("result ")).append(result).toString());
        try {
            JSONObject jsonobject = new JSONObject(result);
            String callbackKey = jsonobject.optString("callback_key");
            if ("key_pay".equals(callbackKey)) {
                int code = jsonobject.optInt("code");
                jsonobject.optString("desc");
                jsonobject.optString("order_id");
                jsonobject.optString("price");
                jsonobject.optString("time");
                if (code == 200) {
                    helper.notifyChargeSuccess();
                } else {
                    helper.notifyChargeFailed();
                }
            } else if ("key_logout".equals(callbackKey)) {
                helper.reloginCallBack.onFinish("\u8D26\u6237\u5DF2\u9000\u51FA", 0);
            } else if ("key_login".equals(callbackKey)) {
                int loginCode = jsonobject.optInt("code");
                jsonobject.optString("code_desc");
                String loginName = jsonobject.optString("login_name");
                // This is set before the code check, so a failed login still overwrites the shared
                // uid. getString throws when the key is missing, while the opt reads above return
                // defaults.
                AnzhiSdk.uid = jsonobject.getString("uid");
                if (loginCode == 200) {
                    LoginRecorder.recordLogin(helper.activity, AnzhiSdk.uid, loginName, helper.callBack);
                } else {
                    helper.notifyLoginFailed();
                }
            }
        } catch (Exception exception) { }
    }
}
