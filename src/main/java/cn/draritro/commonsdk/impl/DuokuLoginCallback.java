/*
 * Handles the JSON response from the login activity. It reads state code, user name and user id,
 * and stores the id in the shared static DuokuSdkAdapter.userId. It then branches on the state
 * code to record and report a login, report a status, or notify the logout listener.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LoginRecorder;

import com.duoku.platform.IDKSDKCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class DuokuLoginCallback extends IDKSDKCallBack {

    final DuokuSdkAdapter owner;

    DuokuLoginCallback(DuokuSdkAdapter duokusdkadapter) {
        super();
        owner = duokusdkadapter;
    }

    @Override
    public void onResponse(String response) {
        // Stays 0 when parsing fails before this key, which leads to the -1 login result.
        int stateCode = 0;
        String userName = null;

        try {
            JSONObject jsonobject = new JSONObject(response);
            stateCode = jsonobject.getInt("state_code");
            userName = jsonobject.getString("user_name");
            // Keys are read in order, so if a later key is missing the throw comes after earlier
            // values are stored, and the branch below still uses them.
            DuokuSdkAdapter.userId = jsonobject.getString("user_id");
            jsonobject.getString("user_sessionid");
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }

        // 1021 records the login with the adapter's activity and callback, then reports it on a
        // background thread. 1106 gives status 2; 1004 calls logoutCallBack with 3, which must
        // already be set through setLogoutListener or setReloginLisentener. Any other code gives
        // -1.
        if (1021 == stateCode) {
            LoginRecorder.recordLogin(owner.activity, DuokuSdkAdapter.userId, userName, owner.callBack);
            owner.uploadLogin(DuokuSdkAdapter.userId);
        } else if (1106 == stateCode) {
            owner.notifyLoginResult(2);
        } else if (1004 == stateCode) {
            owner.logoutCallBack.onFinish("修改密码成功", 3);
        } else {
            owner.notifyLoginResult(-1);
        }
    }
}
