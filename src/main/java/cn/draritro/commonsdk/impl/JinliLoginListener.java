/*
 * Same flow as JinliAuthListener, but only pid, u and na are read. Cancel reports failure 2 and an
 * error reports -1. Completion stores pid and uid on the outer object, sends the login action and
 * records the login.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LoginRecorder;

import com.obtatec.gsp.service.account.sdk.listener.IGnUiListener;

import org.json.JSONException;
import org.json.JSONObject;

class JinliLoginListener implements IGnUiListener {
	private final CommonSdkImplJinli outer;

	JinliLoginListener(CommonSdkImplJinli commonSdkImplJinli) {
		this.outer = commonSdkImplJinli;
	}
	
	@Override
	public void onCancel() {
		this.outer.showLoginFail(2);
	}
	
	@Override
	public void onComplete(JSONObject arg) {
		JSONObject obj=arg;
		 try {
			this.outer.pid=(String) obj.get("pid");
			// uid is written before na is read, so a missing na key still leaves pid and uid set
			// on the outer object.
			this.outer.uid = (String) obj.get("u");
			String na = (String) obj.get("na");
			 // 发送登录事件
			 this.outer.sendAction(this.outer.uid);
			 LoginRecorder.recordLogin(this.outer.mActivity, this.outer.uid, na, this.outer.mBack);
		} catch (JSONException e) {
			e.printStackTrace();
		} 

	     
	}
	
	@Override
	public void onError(Exception arg) {
		this.outer.showLoginFail(-1);
	}
}
