/*
 * Turns the MzLoginListener result into the next step. Code 0 stores the account uid and session
 * on MeizuSdk and starts server verification. Code 2 and every other code report login failure,
 * and only the other codes also log the error message.
 */
package cn.draritro.commonsdk.impl;

import com.meizu.gamecenter.sdk.MzAccountInfo;
import com.meizu.gamecenter.sdk.MzLoginListener;

import cn.draritro.commonsdk.util.LogUtil;

class MeizuLoginResultListener implements MzLoginListener{
	final MeizuSdk sdk;
	MeizuLoginResultListener(MeizuSdk sdk){
		this.sdk = sdk;
	}
	@Override
	public void onLoginResult(int code, MzAccountInfo accountInfo,
			String errorMsg) {
		switch (code) {
		case 0:
			// 登录成功
			MeizuSdk.uid =  accountInfo.getUid();
			LogUtil.log( "登录成功！\r\n " + "用户名：" + accountInfo.getName()
					+ "\r\n Uid：" + accountInfo.getUid());
			sdk.session = accountInfo.getSession();
			sdk.verifyLoginWithServer();
			break;
		case 2:
			sdk.onLoginFailed();
			break;
		default:
			// 登录失败
			sdk.onLoginFailed();
			LogUtil.log( "登录失败 : " +  errorMsg + " , code = " + code);
			break;
		}
	}
	
}
