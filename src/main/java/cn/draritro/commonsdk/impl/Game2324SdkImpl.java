/*
 * Adapts the Game2324 channel SDK to the ChannelSdk interface. Many entry points store the latest
 * Activity and CommonSdkCallBack in instance fields, and the failure helpers later report through
 * callBack, so it must be set before a login or charge result arrives. userId and loginTime are
 * static and shared by every instance: login sets loginTime, the login callback sets userId, and
 * getOderId and submitExtendData need userId. Gold uploads, extend-data uploads and login token
 * uploads run on new threads.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SdkConfig;

import com.jiubang.game2324.Game2324Manager;

import org.json.JSONException;
import org.json.JSONObject;

public class Game2324SdkImpl implements ChannelSdk {
    private final String channelName = "3g";

    /**
     * Chooses the recharge call by integer division of the amount by 100: 250 gives 2 and takes
     * rechargeLarge, while 99 gives 0 and takes rechargeSmall with the raw amount.
     */
    protected void startCharge(Activity activity, CommonSdkChargeInfo payInfo) {
        if (payInfo.getAmount() / 100 >= 1) {
            rechargeLarge(activity, payInfo);
        } else {
            rechargeSmall(activity, payInfo);
        }
    }

    private void rechargeLarge(Activity activity, CommonSdkChargeInfo payInfo) {
        // Passes amount/100, so 250 becomes 2 and the remainder is dropped; the callback info goes
        // along as the last argument.
        Game2324Manager.getInstance().Recharge(activity, payInfo.getAmount() / 100, 1, SdkConfig.getAppKey(activity), new ChargeCallbackAdapter(this), payInfo.getCallBackInfo());
    }

    private void rechargeSmall(Activity activity, CommonSdkChargeInfo payInfo) {
        // Passes the raw amount and the order id from payInfo, where the large path passes
        // callback info instead.
        Game2324Manager.getInstance().Recharge(activity, payInfo.getAmount(), new RechargeCallbackAdapter(this), payInfo.getOrderId());
    }

    /**
     * Latest activity passed to an entry point; each such call replaces it.
     */
    Activity activity;

    /**
     * Destination for login and charge results; onLoginFailed and onChargeIncomplete dereference
     * it, so an earlier call must have set it.
     */
    CommonSdkCallBack callBack;

    // 记录生成userId
    static String userId;

    /**
     * Start of the current session in epoch milliseconds, set by login and reLogin; 0 until then.
     */
    static long loginTime = 0;

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo info,
                       CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        startCharge(activity, info);
    }

    @Override
    public String getOderId(CommonSdkChargeInfo info, Activity activity) {

        String orderId = null;
        // With no logged-in user the method returns the literal string "null" and creates no
        // order.
        if (TextUtils.isEmpty(userId)) {
            orderId = "null";
        } else {
            info.setUid(userId);
            // The uid is written into info before the request, so createOrder receives it.
            String result = ServerApi.getInstance(activity).createOrder(info, "3g");
            try {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jobj = new JSONObject(result);
                    // An empty response, bad JSON or a missing order_id leaves orderId null, so
                    // callers can get "null", null or a real id.
                    orderId = jobj.getString("order_id");

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return orderId;

    }

    @Override
    public void sendGolds(int golds) {

        // SendGoldsTask runs on a new thread, so this call returns at once.
        new Thread(new SendGoldsTask(this, golds)).start();

    }

    @Override
    public void showExitView(Activity activity, CommonSdkCallBack callBack) {

        // Stores the activity and callback only; the callback is not invoked here.
        this.activity = activity;
        this.callBack = callBack;

    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void controlFlow(Activity activity, boolean isGone) {

        // Note the flag's sense: true shows the float bar and false hides it.
        if (isGone) {
            Game2324Manager.getInstance().showFloatbar(activity);
        } else {
            Game2324Manager.getInstance().hideFloatbar();
        }

    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callBack) {

        // Clears the Game2324 user info; the static userId and loginTime keep their values.
        Game2324Manager.getInstance().ClearUserInfo();

    }

    @Override
    public void DoRelease(Activity activity) {
        Game2324Manager.getInstance().destroyFloatbar();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo info,
                     CommonSdkCallBack callBack) {

        this.activity = activity;
        // Init reports through its own InitCallbackAdapter with the given callback; the callBack
        // field is not set here.
        Game2324Manager.getInstance().Init(activity, SdkConfig.getAppId(activity), 2476, new InitCallbackAdapter(this, callBack));

    }

    @Override
    public void setDebug(boolean isDebug) {
        if (isDebug) {
            LogUtil.debug = true;
        } else {
            LogUtil.debug = false;
        }
    }

    @Override
    public void showPersonView(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;

    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {

        // Extend data is uploaded only after a login has set userId; before that the call does
        // nothing.
        if (!TextUtils.isEmpty(userId)) {
            new Thread(new SubmitExtendDataTask(this, activity, data)).start();
        }

    }

    @Override
    public void setLogoutListener(CommonSdkCallBack callBack) {

    }

    @Override
    public void setReloginLisentener(CommonSdkCallBack callBack) {

    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo info,
                        CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // Resets the session start and clears the channel user, then runs the normal login flow,
        // which sets loginTime again.
        loginTime = System.currentTimeMillis();
        Game2324Manager.getInstance().ClearUserInfo();
        // info is passed as null; login does not read it.
        login(activity, null, callBack);
    }

    @Override
    public void getAdult(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void showPaseView(Activity activity, CommonSdkCallBack callBack) {

    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info,
                      CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        loginTime = System.currentTimeMillis();
        // The session is marked active before the login outcome is known.
        SdkConfig.sessionActive = true;
        // The outcome arrives in Game2324LoginCallback, which sets userId on success.
        Game2324Manager.getInstance().Login(activity, new Game2324LoginCallback(this, activity));
    }

    /**
     * Builds a charge result with status -2 and sends it through callBack, which charge must have
     * set.
     */
    protected void onChargeIncomplete() {

        CommonBackChargeInfo info = new CommonBackChargeInfo();
        info.statusCode = -2;
        info.desc = "充值流程未完成";

        callBack.onFinish(info.toString(), info.statusCode);
    }

    void onLoginFailed() {
        CommonBackLoginInfo info = new CommonBackLoginInfo();
        // The failure result carries the current epoch milliseconds as a string and status -1.
        info.timestamp = System.currentTimeMillis() + "";
        info.statusCode = -1;

        callBack.onFinish(info.toString(), info.statusCode);
    }

    // 上传用户登陆标识，不关心返回结果
    protected void uploadLoginToken(String loginToken) {

        // SendActionTask runs on its own thread, so the login callback does not wait for the
        // upload.
        new Thread(new SendActionTask(this, loginToken)).start();
    }

}
