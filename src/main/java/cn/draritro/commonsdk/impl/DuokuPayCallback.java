/*
 * Receives the pay center's JSON result started by startCharge. State code 0 maps to
 * notifyChargeFinished and -1 to notifyChargeUnfinished; other codes produce no callback.
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import com.duoku.platform.IDKSDKCallBack;

import org.json.JSONObject;

class DuokuPayCallback extends IDKSDKCallBack {

    final DuokuSdkAdapter owner;

    DuokuPayCallback(DuokuSdkAdapter duokusdkadapter) {
        super();
        owner = duokusdkadapter;
    }

    @Override
    public void onResponse(String response) {
        Log.i(getClass().getName(), response);

        try {
            JSONObject jsonobject = new JSONObject(response);
            int stateCode = jsonobject.getInt("state_code");
            // "message" is required: if it is absent, getString throws and both notifications are
            // skipped even with a valid state code. cp_order_id is read only when present and
            // non-null.
            jsonobject.getString("message");

            if (!jsonobject.isNull("cp_order_id")) {
                jsonobject.getString("cp_order_id");
            }

            if (stateCode == 0) {
                owner.notifyChargeFinished();
            } else if (stateCode == -1) {
                owner.notifyChargeUnfinished();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
