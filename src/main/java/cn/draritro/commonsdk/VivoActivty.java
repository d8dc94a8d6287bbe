/*
 * Runs one vivo SDK request in a short-lived Activity, chosen by the "requestId" extra. A value of
 * 2 pays with the charge info and its vivo sign from the "info" extra. Any other value, including
 * a missing extra (which reads as 0), logs in. Results go back through the static callBack set by
 * the caller. A successful login stores the open id in VivoChannel.uid, records it, and reports it
 * on a background thread.
 */
package cn.draritro.commonsdk;

import android.app.Activity;
import android.os.Bundle;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.impl.VivoChannel;
import cn.draritro.commonsdk.util.LoginRecorder;
import standin.VivoSdk;

/**
 * 说明:vivo 登录/支付: "requestId" 0 login, 1 relogin, 2 pay (the charge info with its vivo sign in
 * "info"), run through vivo's SDK and answered through callBack.
 */
public class VivoActivty extends Activity {
	/**
	 * Must be set before the Activity starts, and is read once in onCreate.
	 */
	public static CommonSdkCallBack callBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final CommonSdkCallBack back = callBack;
		if (getIntent().getIntExtra("requestId", 0) == 2) {
			CommonSdkChargeInfo info = (CommonSdkChargeInfo) getIntent().getSerializableExtra("info");
			// The vivo sign must already be in the info. The fen amount is divided by 100 with
			// integer division, so 1999 becomes 19.
			VivoSdk.pay(this, info.getOrderId(), info.getVivoSign(), info.getAmount() / 100, new VivoSdk.ResultListener() {
				@Override
				public void onResult(int resultCode, String openId) {
					CommonBackChargeInfo result = new CommonBackChargeInfo();
					// RESULT_OK gives 0 and anything else gives -2.
					result.statusCode = resultCode == RESULT_OK ? 0 : -2;
					result.desc = resultCode == RESULT_OK ? "充值流程完成" : "充值流程未完成";
					back.onFinish(result.toString(), result.statusCode);
					finish();
				}
			});
			return;
		}
		VivoSdk.login(this, new VivoSdk.ResultListener() {
			@Override
			public void onResult(int resultCode, final String openId) {
				if (resultCode == RESULT_OK) {
					// Stored in VivoChannel's static uid so it is still there after this Activity
					// finishes.
					VivoChannel.uid = openId;
					LoginRecorder.recordLogin(VivoActivty.this, openId, openId, back);
					new Thread(new Runnable() {
						@Override
						public void run() {
							ServerApi.getInstance(VivoActivty.this).reportLogin(openId, "vivo");
						}
					}).start();
				} else {
					CommonBackLoginInfo result = new CommonBackLoginInfo();
					// A non-OK login reports statusCode 2 with the current time in milliseconds as
					// the timestamp.
					result.statusCode = 2;
					result.timestamp = "" + System.currentTimeMillis();
					back.onFinish(result.toString(), result.statusCode);
				}
				finish();
			}
		});
	}
}
