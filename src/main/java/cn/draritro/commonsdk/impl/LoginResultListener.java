/*
 * Turns the login result from the SDK into adapter state: the JSON text is parsed, its three
 * fields are stored on the owner (the user id in a static field shared with the background tasks),
 * then the login is recorded locally and reported to the server on a new thread.
 */
package cn.draritro.commonsdk.impl;

import com.plugin.interfaces.SDKListener;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultListener implements SDKListener {
	
	final WinAdsSdkAdapter owner;
	
	LoginResultListener(WinAdsSdkAdapter in) {
		owner = in;
	}

	@Override
	public void onFinish(Object o) {
		try {
    		LogUtil.log("登陆json---" + o.toString());
            JSONObject jsonObject = new JSONObject(o.toString());
            // getString throws JSONException on a missing key, so any absent field ends the method
            // in the catch and nothing is recorded or reported.
            if(jsonObject.getString("appid")!=null){
                owner.appId = jsonObject.getString("appid");
            }
            if(jsonObject.getString("gameuserid")!=null){
                WinAdsSdkAdapter.gameUserId = jsonObject.getString("gameuserid");
            }
            if(jsonObject.getString("username")!=null){
                owner.userName = jsonObject.getString("username");
            }
            LogUtil.log("登陆json---" +jsonObject);
            LoginRecorder.recordLogin(owner.activity, WinAdsSdkAdapter.gameUserId, owner.userName, owner.callBack);
            owner.startLoginRecord(WinAdsSdkAdapter.gameUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}

}
