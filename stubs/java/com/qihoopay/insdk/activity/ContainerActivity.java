// Stand-in for the 360 SDK's screens: answers the pending callback by function_code. Login and switch
// (1, 14) give an auth code for StandIn.account, or "" (cancelled) while none is set; pay (2) gives
// error_code 0 when a test sets StandIn.paid, else 1 (cancelled); quit (9) gives which 2 (exit) when
// the user confirms (StandIn.confirm), else -1 (back to the game); the token login (11) gives the
// adult status; other screens answer "".
package com.qihoopay.insdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import standin.StandIn;

public class ContainerActivity extends Activity {
	public static IDispatcherCallback pending;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IDispatcherCallback callback = pending;
		pending = null;
		callback.onFinished(answerFor(getIntent()));
		finish();
	}

	public static String answerFor(Intent intent) {
		try {
			switch (intent.getIntExtra("function_code", 0)) {
			case 1:
			case 14:
				String account = StandIn.account;
				return account == null ? "" : new JSONObject().put("errno", 0)
						.put("data", new JSONObject().put("code", StandIn.tokenOf(account))).toString();
			case 2:
				return new JSONObject().put("error_code", StandIn.paid ? 0 : 1)
						.put("error_msg", StandIn.paid ? "ok" : "cancelled").toString();
			case 9:
				return new JSONObject().put("which", StandIn.confirm ? 2 : -1)
						.put("label", StandIn.confirm ? "退出游戏" : "回到游戏").toString();
			case 11:
				return new JSONObject().put("error_code", intent.getStringExtra("access_token") == null ? 1 : 0)
						.put("content", new JSONObject().put("ret",
								new JSONArray().put(new JSONObject().put("status", 1)))).toString();
			default:
				return "";
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
