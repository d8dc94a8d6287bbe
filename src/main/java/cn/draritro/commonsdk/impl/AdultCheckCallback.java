/*
 * Handles the 360 SDK's adult-check response by parsing its JSON, opening the login screen on the
 * stored activity when error_code is 0, and then forwarding the raw payload to the SDK's callback.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.LogUtil;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AdultCheckCallback implements IDispatcherCallback {
    final Activity activity;
    final Qihoo360Sdk sdk;

    AdultCheckCallback(Qihoo360Sdk qihoo360Sdk, Activity activity) {
        this.sdk = qihoo360Sdk;
        this.activity = activity;
    }

    public void onFinished(String data) {
        LogUtil.log("getAdult" + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jobj = new JSONObject(data);
                // A missing error_code key or malformed JSON throws JSONException, which skips the
                // login screen but still reaches the status-0 report below.
                if (jobj.getInt("error_code") == 0) {
                    jobj.getJSONObject("content").getJSONArray("ret").getJSONObject(0).getInt("status");
                    this.sdk.openLoginScreen(this.activity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Non-empty data reports status 0 even when parsing failed or error_code was nonzero;
            // only null or empty data reports -1.
            this.sdk.callBack.onFinish(data, 0);
            return;
        }
        this.sdk.callBack.onFinish(data, -1);
    }
}
