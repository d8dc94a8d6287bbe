/*
 * Implements ChannelSdk on the Mogoo SDK, building each SDK client through
 * MGBaseAbstract.getInstance from the two values in SdkConfig.getMogooParams. When those values
 * are missing, init, login, payment and release stop early. login stores the callback and start
 * time, then MogooLoginListener sets the static uid that order creation and the worker-thread
 * tasks read. Several methods only cache the activity and callback for listeners and tasks to
 * read, so the most recent call decides where results go.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.SdkConfig;
import cn.draritro.commonsdk.util.ToastUtil;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.common.PaymentTO;
import com.mogoo.mg.Mogoo;
import com.mogoo.utils.Util;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class MogooSdkAdapter
implements ChannelSdk {
    /**
     * Static, so every adapter instance shares it; it stays null until a login completes.
     */
    static String uid;
    /**
     * Epoch milliseconds of the last login or reLogin call; MogooExtendDataTask subtracts it to
     * get session seconds.
     */
    static long loginTime;
    /**
     * The last activity handed in; the tasks use it to get ServerApi, so it must be set before
     * sendGolds or uploadLogin run.
     */
    Activity activity;
    /**
     * Receives login-cancel and payment results; notifyLoginCancelled calls it without a null
     * check, so login or charge must set it first.
     */
    CommonSdkCallBack callback;

    static {
        loginTime = 0L;
    }

    @Override
    public void DoRelease(Activity activity) {
        // A null params means the config is missing, and the release step is skipped.
        String[] params = SdkConfig.getMogooParams(activity);
        if (params != null) {
            MGBaseAbstract.getInstance(Mogoo.class, activity, params[0], params[1]).mgDestroy(activity);
        }
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callback = commonSdkCallBack;
        this.startPayment(activity, commonSdkChargeInfo);
    }

    @Override
    public void controlFlow(Activity activity, boolean enabled) {
    }

    @Override
    public void getAdult(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callback = commonSdkCallBack;
    }

    @Override
    public String getOderId(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        // Three outcomes: the string "null" when uid is null or empty; the server's order_id; or
        // null when the response is empty, malformed or has no order_id.
        String orderId = null;
        if (TextUtils.isEmpty(uid)) {
            orderId = "null";
        } else {
            commonSdkChargeInfo.setUid(uid);
            // Uses the cached activity field rather than the activity parameter.
            String response = ServerApi.getInstance(this.activity).createOrder(commonSdkChargeInfo, "mogoo");
            try {
                if (!TextUtils.isEmpty(response)) {
                    // getString throws JSONException when order_id is absent, and the catch turns
                    // that into a null result.
                    orderId = new JSONObject(response).getString("order_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orderId;
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callback = commonSdkCallBack;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        String[] params = SdkConfig.getMogooParams(activity);
        if (params == null) {
            commonSdkCallBack.onFinish("\u521d\u59cb\u5316\u5931\u8d25", -1);
            return;
        }
        // The landscape flag from the init info goes to mgInit; MogooInitListener reports the
        // result later, so the callback is not stored on the adapter.
        MGBaseAbstract.getInstance(Mogoo.class, activity, "" + params[0], params[1]).mgInit(activity, commonSdkInitInfo.isLandScape(), new MogooInitListener(this, commonSdkCallBack));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callback = commonSdkCallBack;
        // Set before the params check, so loginTime and sessionActive change even when login stops
        // at the toast.
        loginTime = System.currentTimeMillis();
        SdkConfig.sessionActive = true;
        String[] params = SdkConfig.getMogooParams(activity);
        if (params == null) {
            // No callback fires on this path; the caller only sees the toast.
            ToastUtil.show(activity, "\u53c2\u6570\u914d\u7f6e\u9519\u8bef");
            return;
        }
        MGBaseAbstract.getInstance(Mogoo.class, activity, params[0] + "", params[1]).mgLogin(activity, new MogooLoginListener(this, activity, params));
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack commonSdkCallBack) {
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callback = commonSdkCallBack;
        loginTime = System.currentTimeMillis();
    }

    @Override
    public void sendGolds(int golds) {
        // Each call starts a new thread; nothing limits or orders concurrent reports.
        new Thread(new MogooGoldsTask(this, golds)).start();
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void setLogoutListener(CommonSdkCallBack commonSdkCallBack) {
    }

    @Override
    public void setReloginLisentener(CommonSdkCallBack commonSdkCallBack) {
    }

    @Override
    public void showExitView(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callback = commonSdkCallBack;
    }

    @Override
    public void showPaseView(Activity activity, CommonSdkCallBack commonSdkCallBack) {
    }

    @Override
    public void showPersonView(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callback = commonSdkCallBack;
    }

    protected void startPayment(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
        String[] params = SdkConfig.getMogooParams(activity);
        if (params == null) {
            ToastUtil.show(activity, "\u53c2\u6570\u914d\u7f6e\u9519\u8bef");
            return;
        }
        PaymentTO paymentTO = new PaymentTO();
        // The payer's identity comes from values the Mogoo SDK saved in shared preferences, not
        // from the static uid.
        paymentTO.uid = Util.getValueFromSharedPreferencesSave("mg_prefix_mid", activity);
        paymentTO.usn = Util.getValueFromSharedPreferencesSave("mg_prefix_username", activity);
        paymentTO.gid = Util.getValueFromSharedPreferencesSave("mg_prefix_gameid", activity);
        paymentTO.sid = "1";
        // URLEncoder.encode without a charset uses the platform default encoding.
        paymentTO.eif = URLEncoder.encode(commonSdkChargeInfo.getCallBackInfo());
        paymentTO.nickname = URLEncoder.encode(commonSdkChargeInfo.getRoleName());
        // The amount is in cents and is integer-divided by 100. 650 gives paymoney "6" and
        // fixedmoney "1", while any amount below 100, such as 99, gives "0" for both.
        paymentTO.fixedmoney = commonSdkChargeInfo.getAmount() / 100 == 0 ? "0" : "1";
        paymentTO.paymoney = "" + commonSdkChargeInfo.getAmount() / 100;
        MGBaseAbstract.getInstance(Mogoo.class, activity, params[0], params[1]).mgPayment(activity, paymentTO, new MogooPaymentListener(this, activity));
    }

    /**
     * Serves login cancel (status 2) and login errors (-1), stamping the current time in
     * milliseconds.
     */
    void notifyLoginCancelled(int code) {
        CommonBackLoginInfo commonBackLoginInfo = new CommonBackLoginInfo();
        commonBackLoginInfo.timestamp = "" + System.currentTimeMillis();
        commonBackLoginInfo.statusCode = code;
        this.callback.onFinish(commonBackLoginInfo.toString(), commonBackLoginInfo.statusCode);
    }

    protected void uploadLogin(String uid) {
        // Called by MogooLoginListener after a successful login.
        new Thread(new MogooUploadTask(this, uid)).start();
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        // The task reads the static uid and loginTime when it runs, not when this method is
        // called.
        new Thread(new MogooExtendDataTask(this, activity, commonSdkExtendData)).start();
    }

}
