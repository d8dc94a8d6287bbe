/*
 * Handles the Jinli account UI result. Cancel reports login failure 2 and an error reports -1. On
 * completion it copies pid and uid from the JSON into the outer object, sends the login action and
 * records the login with the "na" value as the name.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LoginRecorder;

import com.obtatec.gsp.service.account.sdk.listener.IGnUiListener;

import org.json.JSONException;
import org.json.JSONObject;

class JinliAuthListener implements IGnUiListener {
	private final CommonSdkImplJinli outer;

	JinliAuthListener(CommonSdkImplJinli commonSdkImplJinli) {
		this.outer = commonSdkImplJinli;
	}

	@Override
	public void onCancel() {
		this.outer.showLoginFail(2);
	}

	@Override
	public void onComplete(JSONObject obj) {
		String sessionId;
		String na;
		// A missing pid, u, as, tn or na key makes get throw JSONException, so sendAction and
		// recording are skipped and -1 is reported; fields assigned before the throw keep their
		// new values.
		try {
			this.outer.pid = (String) obj.get("pid");
			this.outer.uid = (String) obj.get("u");
			sessionId = (String) obj.get("as");
			String account = (String) obj.get("tn");
			na = (String) obj.get("na");
			// 发送登录事件
			this.outer.sendAction(this.outer.uid);
			LoginRecorder.recordLogin(this.outer.mActivity, this.outer.uid, na,
					this.outer.mBack);
		} catch (JSONException e) {
			e.printStackTrace();
			this.outer.showLoginFail(-1);
		}

	}

	@Override
	public void onError(Exception arg) {
		this.outer.showLoginFail(-1);
	}
}
