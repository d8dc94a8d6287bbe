/*
 * Runs one Jolo SDK request inside a short-lived Activity. The caller stores its callback in the
 * static callBack field and starts this Activity. It pays when the "type" extra is "pay" and logs
 * in for any other value, then reports the result and finishes itself. A successful login stores
 * the user for JoloSdkImpl, records it, and reports it to the platform server on a background
 * thread.
 */
package cn.draritro.commonsdk;

import android.app.Activity;
import android.os.Bundle;

import com.jolo.sdk.JoloSDK;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.JoloUserInfo;
import cn.draritro.commonsdk.impl.JoloSdkImpl;
import cn.draritro.commonsdk.util.LoginRecorder;

/**
 * 说明:Jolo (HTC) 登录/支付: runs the request named by the "type" extra ("login", "relogin" or
 * "pay" with "chargeInfo") through the Jolo SDK and answers through callBack.
 */
public class HtcRequstActvity extends Activity {
	/**
	 * Must be set before the Activity starts. onCreate copies it to a local, so a later overwrite
	 * does not redirect this request's result.
	 */
	public static CommonSdkCallBack callBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final CommonSdkCallBack back = callBack;
		if ("pay".equals(getIntent().getStringExtra("type"))) {
			CommonSdkChargeInfo info = (CommonSdkChargeInfo) getIntent().getSerializableExtra("chargeInfo");
			// The amount is in fen and is divided by 100 with integer division before it goes to
			// the SDK, so 650 becomes 6.
			JoloSDK.pay(this, info.getOrderId(), info.getAmount() / 100, info.getProductName(),
					new JoloSDK.ResultListener() {
						@Override
						public void onResult(int resultCode, String userId) {
							CommonBackChargeInfo result = new CommonBackChargeInfo();
							// RESULT_OK maps to 0 and any other code to -2, and the Activity
							// finishes right after the callback.
							result.statusCode = resultCode == RESULT_OK ? 0 : -2;
							result.desc = resultCode == RESULT_OK ? "充值流程完成" : "充值流程未完成";
							back.onFinish(result.toString(), result.statusCode);
							finish();
						}
					});
			return;
		}
		// Any "type" other than "pay", including a missing extra, runs login.
		JoloSDK.login(this, new JoloSDK.ResultListener() {
			@Override
			public void onResult(int resultCode, final String userId) {
				if (resultCode == RESULT_OK) {
					JoloUserInfo user = new JoloUserInfo();
					user.setUserId(userId);
					JoloSdkImpl.userInfo = user;
					// On success this branch passes back only to LoginRecorder.recordLogin, using
					// the Jolo user id as both of its id arguments.
					LoginRecorder.recordLogin(HtcRequstActvity.this, userId, userId, back);
					// ServerApi posts block, so the login report runs on its own thread and its
					// reply is ignored.
					new Thread(new Runnable() {
						@Override
						public void run() {
							ServerApi.getInstance(HtcRequstActvity.this).reportLogin(userId, "jolo");
						}
					}).start();
				} else {
					CommonBackLoginInfo result = new CommonBackLoginInfo();
					// Any non-OK login result reaches the game as statusCode 2, with the current
					// time in milliseconds as the timestamp.
					result.statusCode = 2;
					result.timestamp = "" + System.currentTimeMillis();
					back.onFinish(result.toString(), result.statusCode);
				}
				// Called after either branch has answered, so the Activity closes once the result
				// is handled.
				finish();
			}
		});
	}
}
