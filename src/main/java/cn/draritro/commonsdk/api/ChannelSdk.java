/*
 * Declares the operations that every channel adapter implements and that CommonSdkManger forwards
 * to. Results reach the game through the CommonSdkCallBack arguments. The exceptions are
 * getOderId, which returns its value directly, and sendGolds, setDebug, controlFlow, DoRelease and
 * submitExtendData, which take no callback.
 */
package cn.draritro.commonsdk.api;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

/**
 * 说明:渠道 sdk 接口, one adapter per channel.
 */
public interface ChannelSdk {
	/**
	 * The manager calls this only when an adapter exists.
	 */
	void DoRelease(Activity activity);

	/**
	 * The manager calls this on the UI thread, after it has set the order id on info.
	 */
	void charge(Activity activity, CommonSdkChargeInfo info, CommonSdkCallBack back);

	void controlFlow(Activity activity, boolean isShow);

	void getAdult(Activity activity, CommonSdkCallBack back);

	/** Order id from the platform server; "null" when nobody is logged in. */
	String getOderId(CommonSdkChargeInfo info, Activity activity);

	void getUserInfo(Activity activity, CommonSdkCallBack back);

	/**
	 * The manager calls this right after building the adapter; the callback carries success or
	 * failure.
	 */
	void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack back);

	void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack back);

	void logout(Activity activity, CommonSdkCallBack back);

	void reLogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack back);

	void sendGolds(int golds);

	void setDebug(boolean isDebug);

	void setLogoutListener(CommonSdkCallBack back);

	void setReloginLisentener(CommonSdkCallBack back);

	void showExitView(Activity activity, CommonSdkCallBack back);

	void showPaseView(Activity activity, CommonSdkCallBack back);

	void showPersonView(Activity activity, CommonSdkCallBack back);

	void submitExtendData(Activity activity, CommonSdkExtendData extendData);
}
