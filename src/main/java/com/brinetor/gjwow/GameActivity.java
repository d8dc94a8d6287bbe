/*
 * Drives the game's SDK lifecycle. onCreate builds init info from mGameCfg and the current
 * orientation. The init callback starts login only on code 0, and the login callback fills
 * mLoginInfo from the JSON result. mGameCfg must already be assigned when this onCreate runs, or
 * reading the channel id throws a NullPointerException.
 */
package com.brinetor.gjwow;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.brinetor.PlatformAndGameInfo;

import org.json.JSONObject;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

/**
 * The game's entry activity: a subclass sets mGameCfg for its platform; onCreate inits the SDK
 * and logs in once init answers 0, and onDestroy releases it.
 */
public class GameActivity extends Activity {
	protected GameConfig mGameCfg;
	/** The game's login, filled when the SDK's login answers. */
	public final PlatformAndGameInfo.LoginInfo mLoginInfo = new PlatformAndGameInfo.LoginInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonSdkInitInfo initInfo = new CommonSdkInitInfo();
		// getChanleId returns -1 for a platform it does not map, and that value is passed on
		// unchanged.
		initInfo.setChanleId(mGameCfg.getChanleId());
		// Landscape is decided once, at creation; any other orientation, including an undefined
		// one, counts as portrait.
		initInfo.setLandScape(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
		CommonSdkManger.getInstance().init(this, initInfo, new CommonSdkCallBack() {
			@Override
			public void onFinish(String result, int code) {
				Log.i("GameActivity", "init " + code + " " + result);
				// Any non-zero init code stops here, so login is never attempted and mLoginInfo
				// keeps its defaults.
				if (code == 0) {
					CommonSdkManger.getInstance().login(GameActivity.this, new CommonSdkLoginInfo(), loginCallBack);
				}
			}
		});
	}

	private final CommonSdkCallBack loginCallBack = new CommonSdkCallBack() {
		@Override
		public void onFinish(String result, int code) {
			Log.i("GameActivity", "login " + code + " " + result);
			// A non-zero login code, such as a cancel, marks the login failed without parsing the
			// result.
			if (code != 0) {
				mLoginInfo.login_result = PlatformAndGameInfo.enLoginResult_Failed;
				return;
			}
			try {
				JSONObject json = new JSONObject(result);
				// The uid is the platform's short prefix followed by the SDK's userId; optString
				// gives an empty string when userId is missing, which leaves the uid as just the
				// prefix.
				String uid = PlatformAndGameInfo.getPlatformShort(mGameCfg.gameInfo.platform_type)
						+ json.optString("userId");
				mLoginInfo.account_uid = uid;
				mLoginInfo.account_uid_str = uid;
				mLoginInfo.account_user_name = json.optString("userName");
				mLoginInfo.login_result = PlatformAndGameInfo.enLoginResult_Success;
			} catch (Exception e) {
				// A result that is not valid JSON marks the login failed instead of throwing out
				// of the callback.
				mLoginInfo.login_result = PlatformAndGameInfo.enLoginResult_Failed;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The SDK is released after the activity's own teardown has run.
		CommonSdkManger.getInstance().DoRelease(this);
	}
}
