/*
 * Registered at init as the platform's suspend-window callback. A response with state code 2005
 * tells the adapter's logout listener with code 0; any other code, or a body that does not parse,
 * is ignored.
 */
package cn.draritro.commonsdk.impl;

import com.duoku.platform.IDKSDKCallBack;

import org.json.JSONObject;

class DuokuLogoutCallback extends IDKSDKCallBack {

    final DuokuSdkAdapter owner;

    DuokuLogoutCallback(DuokuSdkAdapter duokusdkadapter) {
        super();
        owner = duokusdkadapter;
    }

    @Override
    public void onResponse(String response) {
        int stateCode = 0;

        try {
            JSONObject jsonobject = new JSONObject(response);
            stateCode = jsonobject.getInt("state_code");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // logoutCallBack must already be set via setLogoutListener or setReloginLisentener for
        // this branch to run.
        if (stateCode == 2005) {
            owner.logoutCallBack.onFinish("注销成功", 0);
        }
    }
}
