/*
 * Adapts the BNSDK channel library to the ChannelSdk interface. Most entry points only remember
 * the latest Activity and CommonSdkCallBack in fields. init, login and charge call into BNSDK,
 * with one shared listener for login and order. The notify methods turn results into CommonBack
 * objects for the stored callback. Server work (login report, gold, extended data) runs on
 * short-lived threads that read activity and userId from this instance, and order ids come from a
 * synchronous ServerApi.createOrder call.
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

import com.baina.sdk.BNSDK;
import com.baina.sdk.OnBNSDKListener;

import org.json.JSONException;
import org.json.JSONObject;

public class BnSdkAdapter implements ChannelSdk {

    /**
     * The last Activity passed to any entry point; the background tasks use it as the ServerApi
     * context.
     */
    Activity activity;
    CommonSdkCallBack callBack;
    /**
     * Starts null. getOderId returns "null", and the gold and extended-data tasks skip their
     * server calls, while this is empty.
     */
    String userId;
    private OnBNSDKListener listener;
    /**
     * Static so BnExtendDataTask can compute play time; login() sets it in milliseconds.
     */
    static long loginTime = 0L;

    public BnSdkAdapter() {
        userId = null;
        // A single listener instance is passed both to BNSDK login and to order.
        listener = new BnSdkListener(this);
    }

    /**
     * Only stores the activity; no BNSDK call is made here.
     */
    @Override
    public void DoRelease(Activity activity1) {
        activity = activity1;
    }

    /**
     * Reports status -2 with an unfinished-charge description. Nothing is sent when no callback
     * has been stored yet.
     */
    protected void notifyChargeUnfinished() {
        CommonBackChargeInfo commonbackChargeInfo = new CommonBackChargeInfo();
        commonbackChargeInfo.statusCode = -2;
        commonbackChargeInfo.desc = "充值流程未完成";
        if (callBack != null) {
            callBack.onFinish(commonbackChargeInfo.toString(), commonbackChargeInfo.statusCode);
        }
    }

    /**
     * Builds a login result stamped with the current time in milliseconds, as a string; it is
     * skipped when callBack is null.
     */
    void notifyLoginResult(int statusCode) {
        CommonBackLoginInfo commonbackLogininfo = new CommonBackLoginInfo();
        commonbackLogininfo.statusCode = statusCode;
        commonbackLogininfo.timestamp = (new StringBuilder()).append(System.currentTimeMillis()).toString();
        if (callBack != null) {
            callBack.onFinish(commonbackLogininfo.toString(), commonbackLogininfo.statusCode);
        }
    }

    /**
     * Each call runs BnLoginUploadTask on a new thread, so the caller does not wait for the
     * server.
     */
    protected void uploadLogin(String uid) {
        (new Thread(new BnLoginUploadTask(this, uid))).start();
    }

    /**
     * Status 0 counterpart of notifyChargeUnfinished, also skipped when no callback is stored.
     */
    protected void notifyChargeFinished() {
        CommonBackChargeInfo commonbackChargeInfo = new CommonBackChargeInfo();
        commonbackChargeInfo.statusCode = 0;
        commonbackChargeInfo.desc = "充值流程完成";
        if (callBack != null) {
            callBack.onFinish(commonbackChargeInfo.toString(), commonbackChargeInfo.statusCode);
        }
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        callBack = commonSdkCallBack;

        // A zero or negative amount is rejected with -1 before BNSDK is called, so the caller gets
        // an immediate error.
        if (commonSdkChargeInfo.getAmount() <= 0)
            commonSdkCallBack.onFinish("输入金额不正确", -1);
        else {
            // Amount is in hundredths and is divided with integer division before scaling by the
            // rate. For example, amount 1050 with rate 10 gives 10 * 10 = 100, then the product
            // name is appended; the remaining 50 is dropped. The order below also gets amount /
            // 100.
            String productName = (new StringBuilder()). append(commonSdkChargeInfo.getAmount() / 100 * commonSdkChargeInfo.getRate()). append(commonSdkChargeInfo.getProductName()).toString();
            // The return of BNSDK order is only logged; the charge result itself is not taken from
            // it.
            LogUtil.log((new StringBuilder()). append("支付返回码=").append(
                    BNSDK.getInstance().order(activity, commonSdkChargeInfo.getOrderId(), productName, commonSdkChargeInfo.getAmount() / 100, commonSdkChargeInfo.getCallBackInfo(), "http://pay.example/platform_api/?channel=bn&ac=notify", listener)).toString());
        }
    }

    @Override
    public void controlFlow(Activity activity, boolean enabled) {
        this.activity = activity;
    }

    @Override
    public void getAdult(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        callBack = commonSdkCallBack;
    }

    @Override
    public String getOderId(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        // Callers must check for two outcomes: the string "null" when no user is set, and a real
        // null when the server answer is empty, is not valid JSON or lacks order_id.
        String oderId = null;

        if (TextUtils .isEmpty(userId)) {
            oderId = "null";
        } else {
            commonSdkChargeInfo.setUid(userId);
            // The charge info is tagged with the user id before the server order request.
            String response = ServerApi.getInstance(activity).createOrder(commonSdkChargeInfo, "bn");
            try {
                if (!TextUtils .isEmpty(response)) {
                    JSONObject jsonobject = new JSONObject(response);
                    oderId = jsonobject.getString("order_id");
                }
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
        }

        return oderId;
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        callBack = commonSdkCallBack;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callBack = commonSdkCallBack;

        // A null info fails init with -1 before BNSDK is touched, though activity and callback are
        // already stored.
        if (commonSdkInitInfo == null) {
            commonSdkCallBack.onFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }

        BNSDK bnsdk = BNSDK.getInstance();
        bnsdk.init(activity);
        // Landscape maps to orientation 1, portrait to 0.
        if (commonSdkInitInfo.isLandScape())
            bnsdk.setOrientation(1);
        else
            bnsdk.setOrientation(0);

        // Success is reported as soon as BNSDK.init returns.
        commonSdkCallBack.onFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo, CommonSdkCallBack commonSdkCallBack) {
        this.callBack = commonSdkCallBack;
        this.activity = activity;
        // The session is marked active and the login time is taken before the SDK login opens, so
        // extended-data play time counts from here.
        SdkConfig.sessionActive = true;
        loginTime = System.currentTimeMillis();
        BNSDK.getInstance().login(activity, listener);
    }

    /**
     * Stores activity and callback only; no BNSDK logout is called and no callback fires.
     */
    @Override
    public void logout(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callBack = commonSdkCallBack;
    }

    /**
     * Like logout, this only stores state and does not start a new login.
     */
    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callBack = commonSdkCallBack;
    }

    /**
     * Each call starts its own thread, so the server receives concurrent gold reports in no set
     * order.
     */
    @Override
    public void sendGolds(int amount) {
        (new Thread(new BnGoldsTask(this, amount))).start();
    }

    /**
     * Has no effect for this channel.
     */
    @Override
    public void setDebug(boolean debug) {
    }

    /**
     * Writes the same callBack field the other entry points use, so any later call to them
     * replaces this listener.
     */
    @Override
    public void setLogoutListener(CommonSdkCallBack commonSdkCallBack) {
        callBack = commonSdkCallBack;
    }

    /**
     * The relogin listener is ignored for this channel.
     */
    @Override
    public void setReloginLisentener(CommonSdkCallBack commonSdkCallBack) {
    }

    @Override
    public void showExitView(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        callBack = commonSdkCallBack;
    }

    @Override
    public void showPaseView(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        callBack = commonSdkCallBack;
    }

    @Override
    public void showPersonView(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        callBack = commonSdkCallBack;
    }

    /**
     * Checks on userId and data happen inside the task, so a null data argument still starts a
     * thread that only sets the session flag.
     */
    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        (new Thread(new BnExtendDataTask(this, commonSdkExtendData, activity))).start();
    }
}
