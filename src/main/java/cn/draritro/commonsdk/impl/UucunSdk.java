/*
 * Adapts the uucun passport and payment SDKs to ChannelSdk. login opens the passport screen and
 * UucunLoginCallback fills the static uuptId, which gates order creation and extra-data submission
 * and is sent with payments. charge runs startPay, which initialises the payment action and calls
 * AppConnect pay with fields from the charge info. Most entry points store the latest activity and
 * callback, and the static loginTimeMillis supplies both the payment time and the online time for
 * extra data.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.SdkConstants;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SdkConfig;

import com.blocks.thirdpay.AppConnect;
import com.blocks.thirdpay.FeeCallBack;
import com.loft.thirdsdk.action.UUCUNAction;
import com.uucun.android.passport.openApi.SdkOpenApi;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UucunSdk implements ChannelSdk {

    /**
     * Channel tag passed to the server when creating orders.
     */
    private final String channelName = "uucun";

    /**
     * Latest callback; UucunLoginCallback hands it to recordLogin.
     */
    CommonSdkCallBack callback;

    Activity activity;

    /**
     * Static, so it is shared by all instances; empty or null makes getOderId return "null" and
     * stops extra-data submission.
     */
    static String uuptId; // 用户平台id
    String uuptPassId = ""; // 用户的passportId，充值时需要使用
    String nickName;
    /**
     * Set by login and reLogin; used as the pay time and as the start of the online time.
     */
    static long loginTimeMillis = 0l;

    @Override
    public void DoRelease(Activity activity) {
        SdkOpenApi.logoutPassport(activity, new UucunLogoutCallback(this));
    }

    private FeeCallBack createFeeCallback() {
        return new UucunFeeCallback(this);
    }

    /**
     * Builds the pay request from the charge info: amount as realFee, rate as the quantity and
     * product name as the item name, with feeType fixed at "1". num and feeType are turned back
     * into Integer values for the pay call.
     */
    protected void startPay(Activity activity, CommonSdkChargeInfo info) {

        UUCUNAction.initAction(activity, SdkConstants.appId,
                SdkConstants.appKey);
        String orderId = info.getOrderId();
        String gamePayId = "YOUR_GAME_PAY_ID";
        String realFee = info.getAmount() + "";
        String num = info.getRate() + "";
        String name = info.getProductName();

        String channelNumber = SdkConfig.getChannelNumber(activity);

        SimpleDateFormat simpleDataFormat = null;
        String payTime = null;
        String feeType = "1";
        String gameCode = "YOUR_GAME_CODE";
        simpleDataFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // payTime comes from loginTimeMillis, not the current time, so it is the moment of the
        // last login or relogin in year-to-second digits.
        payTime = simpleDataFormat.format(new Date(loginTimeMillis));
        LogUtil.log("--时间--" + payTime);

        AppConnect.getInstance(activity).pay(orderId, SdkConstants.appId, gamePayId,
                realFee, "http://pay-notify.example/platform_api/uucun_notify.php",
                null, Integer.valueOf(num), name, channelNumber, Integer.valueOf(feeType),
                gameCode, payTime, null, createFeeCallback(), uuptPassId, uuptId);
    }

    /**
     * Hands uid to UucunStringTask on a new thread; called by UucunLoginCallback after a login.
     */
    protected void reportLogin(String uid) {
        new Thread(new UucunStringTask(this, uid)).start();
    }

    // 充值界面回调
    @Override
    public void charge(Activity activity, CommonSdkChargeInfo info,
                       CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        startPay(activity, info);
    }

    // 控制浮动窗口开关接口
    @Override
    public void controlFlow(Activity activity, boolean flag) {

    }


    // 防成人接口回调
    @Override
    public void getAdult(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    // 锁定订单号接口回调
    @Override
    public String getOderId(CommonSdkChargeInfo info, Activity activity) {
        String orderId = null;
        if (TextUtils.isEmpty(uuptId)) {
            orderId = "null";
        } else {
            info.setUid(uuptId);
            LogUtil.log("充值json" + uuptId);
            String returnJson = ServerApi.getInstance(activity).createOrder(info, channelName);
            LogUtil.log("充值json" + returnJson);
            JSONObject json;
            try {
                if (!TextUtils.isEmpty(returnJson)) {
                    json = new JSONObject(returnJson);
                    orderId = json.getString("order_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orderId;
    }

    // 获取用户信息接口回调
    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;

    }

    // 初始化接口回调
    @Override
    public void init(Activity activity, CommonSdkInitInfo info,
                     CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        SdkOpenApi.sdkStart();
        callback.onFinish("初始化成功", 0);
    }

    // 登陆接口回调
    @Override
    public void login(Activity activity, CommonSdkLoginInfo info,
                      CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        loginTimeMillis = System.currentTimeMillis();
        SdkConfig.sessionActive = true;
        SdkOpenApi.openPassportSdk(this.activity,
                new UucunLoginCallback(this, activity));
    }

    /**
     * Unlike most entry points, this does not store activity or callback; the given callback goes
     * to UucunLogoutResultCallback.
     */
    @Override
    public void logout(Activity activity, CommonSdkCallBack callback) {
        SdkOpenApi.logoutPassport(activity, new UucunLogoutResultCallback(this, callback));
    }

    // 重登陆接口回调
    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo info,
                        CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        loginTimeMillis = System.currentTimeMillis();
    }


    @Override
    public void setLogoutListener(CommonSdkCallBack callback) {
    }

    @Override
    public void setReloginLisentener(CommonSdkCallBack callback) {
    }

    // 退出界面回调(统一退出)
    @Override
    public void showExitView(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        SdkOpenApi.logoutPassport(activity, new UucunExitCallback(this, callback));
    }

    // 充值面板回调接口
    @Override
    public void showPaseView(Activity activity, CommonSdkCallBack callback) {
    }

    // 个人中心回调接口
    @Override
    public void showPersonView(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        SdkOpenApi.openSdkSetting(new UucunSettingCallback(this));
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
     * Passes gold to UucunEventTask on a new thread; no login check is made here.
     */
    @Override
    public void sendGolds(int gold) {
        new Thread(new UucunEventTask(this, gold)).start();
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        // Extra data is sent only after a login has set uuptId.
        if(!TextUtils.isEmpty(uuptId)) {
            new Thread(new UucunExtendDataRunnable(this, activity, data)).start();
        }
    }
}
