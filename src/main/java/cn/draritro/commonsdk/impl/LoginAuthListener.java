/*
 * Receives the auto-login result: on success the returned code goes to a new LoginVerifyTask for
 * server verification, otherwise the sdk reports login failure.
 */
package cn.draritro.commonsdk.impl;

import com.lenovo.lsf.gamesdk.LenovoGameApi;

class LoginAuthListener implements LenovoGameApi.IAuthResult{
	final LenovoSdk sdk;
	LoginAuthListener(LenovoSdk sdk){
		this.sdk = sdk;
	}
	@Override
	public void onFinished(boolean isSuccess, String code) {
		if (isSuccess) {
			new LoginVerifyTask(sdk, code).execute();
		} else {
			sdk.onLoginFailed();
		}
	}
}
