/*
 * Adapts the channel SDK to the common ChannelSdk interface. init must run first, since it creates
 * the DevSDK instance that login, charge, showPersonView and DoRelease call into. Login results
 * return through LoginResultListener, which fills appId, userName and the static gameUserId; later
 * calls depend on that id, since submitExtendData sends nothing and getOderId requests no order
 * without it. Server calls go through ServerApi on short-lived threads, and most entry points only
 * store the latest Activity and callback, which the listeners use later.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SdkConfig;

import com.content.DevSDK;
import com.content.WinAdsSDK;
import com.plugin.interfaces.SDKListener;

import org.json.JSONException;
import org.json.JSONObject;

public class WinAdsSdkAdapter implements ChannelSdk {
    Activity activity;
    String appId = "";
    @SuppressWarnings("unused")
    private String appKey = "";
    /**
     * Static, so the id outlives any one adapter and is read directly by the task classes; it
     * stays empty until a login result arrives.
     */
    static String gameUserId = "";
    private SDKListener loginListener;
    String userName = "";

    /**
     * Holds the last callback passed in; notifyChargeIncomplete reports through it, so it must
     * have been set before a payment exit arrives.
     */
    CommonSdkCallBack callBack;
    private CommonSdkCallBack reloginCallBack;
    @SuppressWarnings("unused")
    private String channelId = "";
    @SuppressWarnings("unused")
    private String extraInfo = "";
    /**
     * Login start in milliseconds, also static; WinAdsSubmitExtendDataTask measures online time from it.
     */
    static long loginTime = 0;
    private SDKListener exitListener;
    @SuppressWarnings("unused")
    private String sdkVersion = "";
    private DevSDK sdk;
    private SDKListener payExitListener, personCenterListener;

    /**
     * Each listener is built once and holds this adapter, so the results they receive land on this
     * instance's fields.
     */
    public WinAdsSdkAdapter() {
        loginListener = new LoginResultListener(this);
        exitListener = new WinAdsExitCallbackListener(this);
        payExitListener = new PayExitListener(this);
        personCenterListener = new PersonCenterListener(this);
    }

    @Override
    public void DoRelease(Activity activity) {
        sdk.destory();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo sdkInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.activity = activity;
        SdkConfig.sessionActive = true;
        WinAdsSDK.init(activity);
        sdk = WinAdsSDK.getInstance();
        callBack.onFinish("初始化成功", 0);
    }

    /**
     * Starts the timer used for online time and hands off to the SDK; the outcome arrives later in
     * LoginResultListener.
     */
    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        loginTime = System.currentTimeMillis();
        SdkConfig.sessionActive = true;
        sdk.hdLogin(loginListener, exitListener);
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        loginTime = System.currentTimeMillis();
        // login resets loginTime and the callback again; the switch is reported right away,
        // without waiting for the new login result.
        login(activity, loginInfo, callBack);
        callBack.onFinish("账号切换", 0);
    }

    @Override
    public void showExitView(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void showPersonView(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        sdk.hdPersonalCenter(personCenterListener);
    }

    @Override
    public void setReloginLisentener(CommonSdkCallBack callBack) {
        this.reloginCallBack = callBack;
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callBack) {
        callBack.onFinish("注销登陆", 0);
    }

    @Override
    public void setLogoutListener(CommonSdkCallBack callBack) {

    }

    @Override
    public void showPaseView(Activity activity, CommonSdkCallBack callBack) {

    }

    @Override
    public void controlFlow(Activity activity, boolean flag) {

    }

    // 扩展
    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Nothing is sent before a login has set gameUserId.
        if (!TextUtils.isEmpty(gameUserId))
            new Thread(new WinAdsSubmitExtendDataTask(this, activity, extendData)).start();
    }


    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        LogUtil.log("充值json---");
        // Integer division drops any remainder, e.g. an amount of 1999 gives 19.
        int price1 = chargeInfo.getAmount() / 100;
        String info = " 1元" + "=" + chargeInfo.getRate() + chargeInfo.getProductName();
        // The quantity is always 1; the payment outcome reaches payExitListener.
        sdk.hdPay(chargeInfo.getOrderId(), price1 + "", 1, info, chargeInfo.getCallBackInfo(),
                "http://pay.example/platform_api/ddle_notify.php",
                chargeInfo.getRoleName(), chargeInfo.getServerId(), payExitListener);

    }

    @Override
    public void getAdult(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    /**
     * Returns the literal string "null" when no user is logged in, but Java null when the server
     * reply is empty or cannot be read as JSON with an order_id.
     */
    @Override
    public String getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        LogUtil.log("gameuserid===" + gameUserId);
        String oderId = null;
        if (TextUtils.isEmpty(gameUserId)) {
            LogUtil.log("订单号为空");
            oderId = "null";
        } else {
            // The uid is written into the caller's chargeInfo before the order request is made.
            chargeInfo.setUid(gameUserId);
            String json2 = ServerApi.getInstance(activity).createOrder(chargeInfo, "ddle");
            LogUtil.log("jsonuser===" + json2);
            try {
                if (TextUtils.isEmpty(json2)) {
                    LogUtil.log("kong");
                } else {
                    JSONObject jsonObject = new JSONObject(json2);
                    oderId = jsonObject.getString("order_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return oderId;
    }

    @Override
    public void setDebug(boolean isDebug) {
        if (isDebug) {
            LogUtil.debug = true;
        } else {
            LogUtil.debug = false;
        }
    }

    /**
     * Each call starts its own thread, so several sends can run at once and their order is not
     * fixed.
     */
    @Override
    public void sendGolds(int gold) {
        new Thread(new WinAdsSendGoldsTask(this, gold)).start();
    }

    protected void notifyChargeIncomplete() {
        CommonBackChargeInfo callBackChargeInfo = new CommonBackChargeInfo();
        callBackChargeInfo.statusCode = -2;
        callBackChargeInfo.desc = "充值流程未完成";
        // callBack is whatever the most recent entry point stored, normally the one given to
        // charge.
        callBack.onFinish(callBackChargeInfo.toString(), callBackChargeInfo.statusCode);
    }

    protected void startLoginRecord(final String co) {

        // The report runs on a new thread, so the login listener returns without waiting for
        // ServerApi.
        new Thread(new BackgroundLoginTask(this, co)).start();
    }

}
