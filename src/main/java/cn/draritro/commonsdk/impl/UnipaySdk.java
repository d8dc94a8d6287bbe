/*
 * Adapts the Unipay account and payment SDKs to the ChannelSdk interface. init must run first: it
 * checks the cpid and client key, initialises both SDKs and registers the account status listener;
 * login then opens the platform login, whose listener fills userInfo and triggers reportLogin.
 * Most entry points just store the latest activity and callback, and listener results go through
 * that shared callback field, so a newer call replaces the target of earlier pending results.
 * userInfo gates order creation, gold sending and extra-data submission, and the static
 * loginTimeMillis feeds the online time sent with extra data.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SdkConfig;

import com.unicom.dcLoader.Utils;
import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;
import com.unipay.account.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联通Sdk实现类
 *
 */
public class UnipaySdk implements ChannelSdk {
    /**
     * Channel tag passed to the server when creating orders.
     */
    private final String channelName = "unipay";
    // 记录登陆时间
    static long loginTimeMillis = 0l;

    /**
     * Receives results from whichever call set it last, including login failures and charge
     * outcomes from the listeners.
     */
    CommonSdkCallBack callback;

    /**
     * Set only in init; the account status listener reports switches and logouts here.
     */
    CommonSdkCallBack accountCallback = null;

    /**
     * Latest activity, read by the listeners and runnables for server calls and login recording.
     */
    Activity activity;
    /**
     * Null until a successful login; order creation, gold sending and extra-data submission all
     * need a non-empty user id here.
     */
    UserInfo userInfo = null;

    private AccountAPI.OnAccountStatusChangedListener accountListener = new UnipayAccountStatusListener(this);

    /**
     * Exits the Unipay account platform; the activity argument is not used.
     */
    @Override
    public void DoRelease(Activity activity) {
        UnipayAccountPlatform.getInstance().exitSDK();
    }


    /**
     * Starts a Unipay payment with the product id as the pay code and the order id from getOderId;
     * the result arrives in UnipayChargeListener, which calls notifyChargeSuccess or
     * notifyChargeFailed on the stored callback.
     */
    @Override
    public void charge(Activity activity, CommonSdkChargeInfo info,
                       final CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        LogUtil.logWithTag("code=" + info.getProductId() + "\norderid="
                + info.getOrderId(), "pay_log");
        // An exception from the pay call is only logged, so in that case no charge result reaches
        // the callback.
        try {
            Utils.getInstances().pay(activity, info.getProductId() + "",
                    Utils.MonthType.Other, info.getOrderId() + "",
                    new UnipayChargeListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logWithTag("请检查道具编码是否正常", "pay_log");
        }
    }

    /**
     * 控制悬浮框是否显示
     */
    @Override
    public void controlFlow(Activity activity, boolean flag) {
        if (flag) {
            UnipayAccountPlatform.getInstance().enableFloaticon(true);
        } else {
            UnipayAccountPlatform.getInstance().enableFloaticon(false);
        }
    }


    @Override
    public void getAdult(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Creates a server order for the logged-in user and returns its order_id. Without a user id it
     * returns the literal string "null"; with a user but an empty reply or JSON lacking order_id
     * it returns a real null.
     */
    @Override
    public String getOderId(CommonSdkChargeInfo info, Activity activity) {
        String orderId = null;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            info.setUid(userInfo.getUserId());
            String returnJson = ServerApi.getInstance(activity).createOrder(info, channelName);
            JSONObject json;
            try {
                if (!TextUtils.isEmpty(returnJson)) {
                    json = new JSONObject(returnJson);
                    orderId = json.getString("order_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            orderId = "null";
        }
        return orderId;
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;

    }

    /**
     * Both the cpid and the client key from SdkConfig must be non-empty, otherwise the callback
     * gets -1 and neither SDK is initialised. On success code 0 is reported right after the init
     * calls, without waiting for UnipayInitResultListener.
     */
    @Override
    public void init(Activity activity, CommonSdkInitInfo info,
                     CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        // accountCallback stays the init callback, so account switches and logouts keep going
        // there even after later calls replace callback.
        accountCallback = callback;
        String cpid = SdkConfig.getCpId(activity);
        String clientKey = SdkConfig.getClientKey(activity);
        LogUtil.logWithTag("cpid==" + cpid + "\nclientKey==" + clientKey, "参数");
        if (!TextUtils.isEmpty(cpid) && !TextUtils.isEmpty(clientKey)) {
            UnipayAccountPlatform.init(activity, cpid,
                    clientKey);
            Utils.getInstances().initSDK(activity, 0,
                    new UnipayInitResultListener(this));
            UnipayAccountPlatform.getInstance()
                    .setAccountStatusChangedListener(accountListener);
            this.callback.onFinish("初始化成功", 0);
        } else {
            this.callback.onFinish("初始化失败，缺少参数===" + cpid + clientKey,
                    -1);
        }
    }

    // 登陆接口回调
    @Override
    public void login(Activity activity, CommonSdkLoginInfo info,
                      final CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        loginTimeMillis = System.currentTimeMillis();
        SdkConfig.sessionActive = true;
        try {
            UnipayAccountPlatform.getInstance().login(new UnipayLoginListener(this));
        } catch (AccountAPI.BusyException e) {
            e.printStackTrace();
        }
    }

    // 在子线程中上报登陆
    protected void reportLogin(final String userId) {
        // Called by UnipayLoginListener after a successful login, so the server call runs off the
        // caller's thread.
        new Thread(new UnipayLoginReportRunnable(this, userId)).start();
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    // 重登陆接口回调
    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo info,
                        final CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        loginTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void setReloginLisentener(CommonSdkCallBack callback) {

    }

    @Override
    public void setLogoutListener(CommonSdkCallBack callback) {
    }


    /**
     * Sends a login result with status -1 and the current time in milliseconds to the stored
     * callback, which login sets before the listener can fire.
     */
    void notifyLoginFailed() {
        CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
        loginInfo.timestamp = System.currentTimeMillis() + "";
        loginInfo.statusCode = -1;
        callback.onFinish(loginInfo.toString(), loginInfo.statusCode);
    }

    // 充值面板回调接口
    @Override
    public void showPaseView(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;

    }

    // 个人中心回调接口
    @Override
    public void showPersonView(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        UnipayAccountPlatform.getInstance().enterUsercenter();
    }

    // 退出界面回调(统一退出)
    @Override
    public void showExitView(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        UnipayAccountPlatform.getInstance().exitSDK();
    }


    // 开发调试模式
    @Override
    public void setDebug(boolean isDebug) {
        if (isDebug) {
            LogUtil.debug = true;
        } else {
            LogUtil.debug = false;
        }
    }


    /**
     * Status -2 marks an unfinished payment; it is sent to the latest stored callback.
     */
    protected void notifyChargeFailed() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = -2;
        chargeInfo.desc = "充值流程未完成";
        callback.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
    }

    /**
     * Status 0 marks a finished payment; codes 1 and 2 from the payment SDK both end here.
     */
    protected void notifyChargeSuccess() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = 0;
        chargeInfo.desc = "充值流程完成";
        callback.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
    }

    /**
     * The user id check happens inside UnipaySendGoldsRunnable on the new thread, not here.
     */
    @Override
    public void sendGolds(int gold) {
        new Thread(new UnipaySendGoldsRunnable(this, gold)).start();
    }

    /**
     * Skips silently when no user has logged in.
     */
    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        if(userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            new Thread(new UnipayExtendDataRunnable(this, activity, data)).start();
        }
    }

}
