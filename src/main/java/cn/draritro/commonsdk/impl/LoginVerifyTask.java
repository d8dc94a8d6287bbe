/*
 * Verifies a login code with the server as an AsyncTask. A progress dialog opens first, and the
 * ServerApi call runs in the background. onPostExecute then closes the dialog and either fails the
 * login on an empty result or stores the result as LenovoSdk.uid, records the login and submits it
 * as token.
 */
package cn.draritro.commonsdk.impl;

import android.app.Dialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.DialogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

class LoginVerifyTask extends AsyncTask<Void, Void, String> {
	private String token;
	private Dialog loadingDialog;
	final LenovoSdk sdk;
	public LoginVerifyTask(LenovoSdk sdk, String token) {
		this.sdk = sdk;
		this.token = token;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Cancelling this dialog cancels the task, and AsyncTask then skips onPostExecute, so no
		// login result or failure is reported.
		loadingDialog = DialogUtil.showProgressDialog(sdk.activity, "账号验证", "正在请求服务器验证...", new VerifyCancelListener(this));
	}

	protected String doVerify(Void... params){
		return ServerApi.getInstance(sdk.activity).verifyToken(token);
	}

	protected void onVerifyResult(String result){
		super.onPostExecute(result);
		// The dialog may already be closed by the user, so it is only cancelled while still
		// showing.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
		if (TextUtils.isEmpty(result)) {
			sdk.onLoginFailed();
		} else {
			LenovoSdk.uid = result;
			LoginRecorder.recordLogin(sdk.activity, result, "", sdk.callBack);
			sdk.submitLoginToken(result);
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		return doVerify(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onVerifyResult(result);
	}
}
