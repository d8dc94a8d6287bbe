/*
 * Handles the Keno login result. On 0 it records the login with the SDK's current user id and name
 * through the outer object's callback, then starts the server uid report. On 1 or 5 it shows the
 * SDK message as a short toast. Other codes are ignored.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.widget.Toast;

import cn.draritro.commonsdk.util.LoginRecorder;

import com.bykernel.sdk.KNCallbackListener;
import com.bykernel.sdk.KenoSDKAPI;

class KenoLoginListener implements KNCallbackListener {
	private final KenoSdkImpl outer;
	private final Activity activity;

	KenoLoginListener(KenoSdkImpl kenoSdkImpl, Activity activity) {
		outer = kenoSdkImpl;
		this.activity = activity;
	}

	@Override
	public void callback(int code, String msg) {
		//登录接口返回值 0：成功  1：取消 5：错误
		switch (code) {
		case 0:
			LoginRecorder.recordLogin(this.outer.activity,
					KenoSDKAPI.DefaultSDK()
						    .getUserId(),
					KenoSDKAPI.DefaultSDK()
						     .getUserName(),
					this.outer.callback);
					this.outer.saveUid(KenoSDKAPI.DefaultSDK()
						    .getUserId());		
			break;
		case 1:
			// On cancel and error the common callback gets no result; only the toast is shown.
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			break;
		case 5:
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		
	}
}
