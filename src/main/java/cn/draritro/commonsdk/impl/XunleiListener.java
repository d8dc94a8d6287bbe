/*
 * Receives NiuxMobileGame events for a XunleiChannel and turns the init and login results into
 * CommonSdkCallBack calls. Charge, activity-finish and logout events only defer to the base class.
 * It keeps the init callback apart from the channel's login callback, which is stored separately.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LoginRecorder;

import com.xunlei.niux.mobilegame.sdk.listener.NiuxMobileGameListener;
import com.xunlei.niux.mobilegame.sdk.vo.User;

class XunleiListener extends NiuxMobileGameListener {
	final XunleiChannel channel;
	final CommonSdkCallBack callback;
	XunleiListener(XunleiChannel channel,CommonSdkCallBack callback){
		this.channel=channel;
		this.callback=callback;
	}
	
	@Override
	public void onAcitvityFinish() {
		super.onAcitvityFinish();
	}

	@Override
	public void onChargeFinish(int code, String msg, String appData) {
		super.onChargeFinish(code, msg, appData);
	}

	@Override
	public void onChargeStart(int code, String msg, String appData) {
		super.onChargeStart(code, msg, appData);
	}

	@Override
	public void onLoginFinish(int code, User user) {
		super.onLoginFinish(code, user);

		// Code 0 means the login succeeded. The login is recorded with the channel's callback, the
		// uid is saved for orders and reports, and the uid is reported on a background thread. Any
		// other code sends status -1 through the channel.
		if(code==0){

			 LoginRecorder.recordLogin(channel.activity, user.getUid(), user.getName(),channel.callback);
			 XunleiChannel.userId=user.getUid();
			 this.channel.reportUserId(user.getUid());
		}else{
		    this.channel.notifyLoginFailed();
		}

	}

	@Override
	public void onLogout() {
		super.onLogout();
	}

	@Override
	public void onSDKInitialized(int code) {
		super.onSDKInitialized(code);
		// Init counts as successful only on code 200, unlike login, which uses 0. The result
		// becomes status 0 or -1 on the init callback.
		if(code==200){
			callback.onFinish("初始化成功", 0);
		}else{
			callback.onFinish("初始化失败", -1);
		}
	}

}
