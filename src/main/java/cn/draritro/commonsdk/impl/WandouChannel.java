/*
 * Wandoujia implementation of ChannelSdk built on WandouGamesApi. init must run first: it builds
 * the static api from the keys in SdkConfig and fills the static player, which getOderId,
 * getUserInfo and the task classes rely on. Login goes through api.login with a
 * WandouLoginListener, which refreshes player and then calls back into finishLogin or
 * reportUserId. charge opens KKKPayActivity, and server reports for golds, extend data and login
 * each run on a new thread.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.KKKPayActivity;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.SdkConfig;

import com.wandoujia.mariosdk.plugin.api.api.WandouGamesApi;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.WandouPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class WandouChannel implements ChannelSdk {
	/**
	 * Current Wandoujia player. It is set by init and by a successful login, and cleared by
	 * WandouLogoutListener. While it is null, getOderId starts a login instead of creating an
	 * order.
	 */
	public static WandouPlayer player;
	/**
	 * Shared SDK handle created in initApi. Any method here that calls api before init has run
	 * throws NullPointerException.
	 */
	public static WandouGamesApi api;
	Activity activity;
	CommonSdkCallBack callback;
	private final String channelName = "wandou";
	
	@Override
	public void DoRelease(Activity activity) {
		
	}



	@Override
	public void controlFlow(Activity activity, boolean flowFlag) {
		// true resumes the SDK for the activity and false pauses it.
		if (flowFlag) {
			api.onResume(activity);

		} else {
			api.onPause(activity);
			
		}
	}

	@Override
	public void getAdult(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void setDebug(boolean debug) {

	}

	@Override
	public void setLogoutListener(CommonSdkCallBack listener) {

	}

	@Override
	public void setReloginLisentener(CommonSdkCallBack listener) {

	}

	@Override
	public void showExitView(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void showPaseView(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
	}

	@Override
	public void showPersonView(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
			CommonSdkCallBack callback) {
		String[] keys = SdkConfig.getWandouKeys(activity);
		// Missing keys end init with status -1 before any SDK call.
		if(keys==null){
			callback.onFinish("初始化失败", -1);
			return;
		}
		// The order matters: api must exist before api.init and getCurrentPlayerInfo are called.
		// initApi reads the keys again itself.
		initApi(activity.getApplicationContext());
		// keys[0] is parsed as a long, so a non-numeric value throws NumberFormatException.
		WandouGamesApi.initPlugin(activity, Long.valueOf(keys[0]), keys[1]);
		api.init(activity);
		player = api.getCurrentPlayerInfo();
		callback.onFinish("初始化成功", 0);

	}

	static long loginTime = 0;

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info,
			CommonSdkCallBack callback) {
		// getOderId calls login with a null callback. This check keeps the earlier callback, so
		// the login result still reaches the original caller.
		if (null != callback) {
			this.callback = callback;
		}
		this.activity = activity;
		SdkConfig.sessionActive=true;
		loginTime = System.currentTimeMillis();
		// The listener ends with status 2 on cancel and -1 when there is no player. On success it
		// records the login through LoginRecorder.
		OnLoginFinishedListener listener = new WandouLoginListener(this);
		api.login(listener);

	}

	/**
	 * Builds a CommonBackLoginInfo holding the given status and the current time, then passes its
	 * string form and the status to the stored callback if there is one.
	 */
	void finishLogin(int statusCode) {
		CommonBackLoginInfo result = new CommonBackLoginInfo();
		result.statusCode = statusCode;
		result.timestamp = System.currentTimeMillis()+"";
		if (callback != null) {
			callback.onFinish(result.toString(), result.statusCode);
		}
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info,
			CommonSdkCallBack callback) {
	
	}

	public void initApi(Context context) {
		String[] str = SdkConfig.getWandouKeys(context);
		// Unlike init, this method does not check the keys for null. init calls it only after its
		// own check.
		api = new WandouGamesApi.Builder(context, Long.valueOf(str[0]), str[1])
				.create();
		api.setLogEnabled(true);
	}

	@Override
	public void charge(final Activity activity, CommonSdkChargeInfo info,
			final CommonSdkCallBack callback) {

		this.callback = callback;
		this.activity = activity;
		Intent intent = new Intent();
		intent.setClass(activity, KKKPayActivity.class);
		// The pay callback is handed to KKKPayActivity through a static field, so a later charge
		// replaces it.
		KKKPayActivity.callBack = callback;
		intent.putExtra("chargeInfo", info);
		activity.startActivity(intent);

	}

	@Override
	public String getOderId(CommonSdkChargeInfo info, Activity activity) {
		String orderId=null;
		// With no player, the method starts a login and returns the string "null". The caller has
		// to ask again after the login finishes.
		if(null==player){
				login(activity,null,null);
				orderId="null";
		}else{
			info.setUid(player.getId()+"");
			// This is a blocking server call, and the order id is read from "order_id". An empty
			// reply or bad JSON leaves orderId null.
			String result = ServerApi.getInstance(activity).createOrder(info, "wandou");
			try {
				if (!TextUtils.isEmpty(result)) {
					JSONObject object = new JSONObject(result);
					orderId = object.getString("order_id");
				} 

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return orderId;
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		// When logged in, the callback gets status 0 and a JSON string with userId, userName and
		// avatar taken from a fresh player lookup. Otherwise it gets status -1.
		if(api.isLoginned()){
			WandouPlayer player=	api.getCurrentPlayerInfo();
			String json="{\"userId\":\""+player.getId()+"\", "
					+"\"userName\":\""+player.getNick()+"\""
					+",\"avatar\" : \""+player.getAvatar()+"\"}";
			callback.onFinish(json.toString(), 0);
		}else{
			callback.onFinish("请先登录", -1);
		}
		
	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callback) {
		// The listener clears player and then forwards the logout type to the callback.
		api.logout(new WandouLogoutListener(this,callback));
	}

	@Override
	public void sendGolds(int golds) {
		new Thread(new WandouGoldsTask(this,golds)).start();
	}
	
	@Override
	public void submitExtendData(Activity activity,CommonSdkExtendData data) {
		new Thread(new WandouExtendDataTask(this,activity,data)).start();	
			
	}
	
	/**
	 * WandouLoginListener calls this after a successful login, so the user id is reported on a
	 * background thread.
	 */
	protected void reportUserId(String userId){
		new Thread(new WandouStringTask(this,userId)).start();
	}

}
