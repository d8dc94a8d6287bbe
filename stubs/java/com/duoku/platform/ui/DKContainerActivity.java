// Stand-in for the Duoku login screen: answers state 1021 with StandIn.account, or 1106 (cancelled)
// while none is set.
package com.duoku.platform.ui;

import android.app.Activity;
import android.os.Bundle;

import com.duoku.platform.DkPlatform;

import org.json.JSONObject;

import standin.StandIn;

public class DKContainerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String account = StandIn.account;
		try {
			JSONObject answer = new JSONObject().put("state_code", account == null ? 1106 : 1021);
			if (account != null) {
				answer.put("user_name", account).put("user_id", account).put("user_sessionid", StandIn.tokenOf(account));
			}
			DkPlatform.answer(answer.toString());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		finish();
	}
}
