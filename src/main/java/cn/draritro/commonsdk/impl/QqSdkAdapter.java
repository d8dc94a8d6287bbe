/*
 * Adapts the common channel interface to the Tencent login SDK and the Unipay payment plug-in.
 * init creates the Tencent instance, the payment API and a fresh static user record, so login,
 * logout, charge and setDebug depend on it having run (controlFlow can also create the payment
 * API). Entry methods store activity and callback in shared fields that the charge notifiers read
 * later. Charges buy game coins through Unipay, whose results go to the handler registered in
 * init. Server reporting runs on background threads.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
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
import cn.draritro.commonsdk.entry.QQuserInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SdkConfig;

import com.tencent.tauth.Tencent;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class QqSdkAdapter implements ChannelSdk {
    /**
     * Created in init and used by login, logout and reLogin, which therefore need init to have
     * run.
     */
    private Tencent tencent;
    /**
     * Scope string passed to every tencent.login call.
     */
    private String loginScope = "all";
    CommonSdkCallBack callback;
    Activity activity;
    /**
     * Created by init or controlFlow, whichever runs first. init binds the service, and
     * controlFlow binds or unbinds it.
     */
    private UnipayPlugAPI payApi = null;
    /**
     * Static, and replaced with a new QQuserInfo on every init; saveGameCoins and getOderId read
     * its uid and tokens.
     */
    static QQuserInfo qqUserInfo;
    /**
     * Milliseconds when login or reLogin last started.
     */
    static long loginStartTime = 0;
    /**
     * Set to "test" or "online" by setDebug, in step with the payment environment.
     */
    String environment = "online";
    /**
     * rate comes from the last order created by getOderId, and orderId from the last charge.
     */
    int rate;
    String orderId;
    /**
     * Registered with the payment API in init so that payment results reach this adapter.
     */
    IUnipayServiceCallBack.Stub payCallback = new UnipayCallbackHandler(this);

    /**
     * Keeps callback and the order id, then starts the coin purchase. Results come back through
     * payCallback rather than a return value.
     */
    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo,
                       CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        this.orderId = chargeInfo.getOrderId();
        this.saveGameCoins(activity, chargeInfo);
    }

    /**
     * Reports status -2 with a description to the callback stored by the last charge.
     */
    protected void notifyChargeUnfinished() {
        CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
        backChargeInfo.statusCode = -2;
        backChargeInfo.desc = "充值流程未完成";
        callback.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
    }

    /**
     * Sends the login status (2 cancelled, -1 failed) in a login-info object.
     */
    void notifyChargeStatus(int status) {
        CommonBackLoginInfo backLoginInfo = new CommonBackLoginInfo();
        backLoginInfo.timestamp = System.currentTimeMillis() + "";
        backLoginInfo.statusCode = status;
        callback.onFinish(backLoginInfo.toString(), backLoginInfo.statusCode);
    }

    /**
     * Loads the drawable named pay_icon from the app's own package, encodes it as PNG bytes at
     * quality 100 and passes them as the icon argument when opening a coin purchase for the
     * current QQ user.
     */
    protected void saveGameCoins(Activity activity, CommonSdkChargeInfo chargeInfo) {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                    activity.getResources().getIdentifier("pay_icon", "drawable", activity.getPackageName()));

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            byte[] bitmapByte = outputStream.toByteArray();
            // If amount / 100 is at least 1, a fixed number, amount / 10, is passed as a string:
            // 500 gives "50". Below that, for example 50, the quantity is left out.
            if (chargeInfo.getAmount() / 100 >= 1) {
                payApi.SaveGameCoinsWithNum(qqUserInfo.uid, qqUserInfo.payToken,
                        "openid", "kp_actoken", SdkConfig.getZoneId(activity),
                        qqUserInfo.pf, qqUserInfo.pkey, "common", (chargeInfo.getAmount() / 10) + "",
                        false, bitmapByte);
            } else {
                payApi.SaveGameCoinsWithoutNum(qqUserInfo.uid, qqUserInfo.payToken,
                        "openid", "kp_actoken", SdkConfig.getZoneId(activity),
                        qqUserInfo.pf, qqUserInfo.pkey, "common"
                        , bitmapByte);
            }
        } catch (RemoteException e) {
            // A RemoteException from the payment service is only printed, so callback gets no
            // result in that case.
            e.printStackTrace();
        }
    }

    /**
     * Creates the payment API if needed so that binding works even before init. true binds the
     * payment service and false unbinds it.
     */
    @Override
    public void controlFlow(Activity activity, boolean isCreateFlow) {
        if (payApi == null) {
            payApi = new UnipayPlugAPI(activity);
        }
        if (isCreateFlow) {
            payApi.bindUnipayService();
        } else {
            payApi.unbindUnipayService();
        }
    }
    @Override
    public void DoRelease(Activity activity) {

    }

    @Override
    public void getAdult(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Creates a server order for the QQ user and returns its order_id. An empty uid gives the
     * string "null", while an empty response or JSON without order_id gives Java null. It reads
     * qqUserInfo directly, so init must have run.
     */
    @Override
    public String getOderId(final CommonSdkChargeInfo chargeInfo, final Activity activity) {
        String orderId = null;
        if (TextUtils.isEmpty(qqUserInfo.uid)) {
            orderId = "null";
        } else {
            chargeInfo.setUid(qqUserInfo.uid);
            rate = chargeInfo.getRate();
            String response = ServerApi.getInstance(activity).createOrder(chargeInfo, "qq");
            try {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject object = new JSONObject(response);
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
    }

    /**
     * Fails with -1 when no QQ app id is configured. Otherwise the app id serves both for the
     * Tencent instance and as the payment offer id, the payment service is bound, and the release
     * environment with logging off is set, so setDebug must follow init to switch to test.
     */
    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo,
                     CommonSdkCallBack callback) {
        this.activity = activity;
        String appid = SdkConfig.getQqAppId(activity);
        if (TextUtils.isEmpty(appid)) {
            callback.onFinish("初始化失败", -1);
        } else {
            LogUtil.log(appid);
            tencent = Tencent.createInstance(appid, activity.getApplicationContext());
            if (payApi == null) {
                payApi = new UnipayPlugAPI(activity);
            }
            payApi.setNumVisible(true);
            payApi.setCallBack(payCallback);
            payApi.bindUnipayService();
            payApi.setOfferId(appid);
            payApi.setEnv("release");
            payApi.setLogEnable(false);
            // Discards any earlier user record along with its uid and tokens.
            qqUserInfo = new QQuserInfo();
            callback.onFinish("初始化成功", 0);
        }
    }

    /**
     * loginInfo is not used; QqLoginListener receives this adapter for the outcome.
     */
    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo,
                      CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        loginStartTime = System.currentTimeMillis();
        SdkConfig.sessionActive = true;
        tencent.login(activity, loginScope, new QqLoginListener(this));
    }

    /**
     * Reports success (0) right after tencent.logout returns.
     */
    @Override
    public void logout(Activity activity, CommonSdkCallBack callback) {
        tencent.logout(activity);
        callback.onFinish("注销成功", 0);
    }

    /**
     * Logs out, then calls login with a null loginInfo, which login ignores. login resets
     * loginStartTime again and also sets sessionActive.
     */
    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo,
                        CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        loginStartTime = System.currentTimeMillis();
        tencent.logout(activity);
        this.login(activity, null, callback);
    }

    @Override
    public void sendGolds(int gold) {
        // The server work runs on a new thread in QqGoldsSender.
        new Thread(new QqGoldsSender(this,gold)).start();
    }

    /**
     * Switches the payment environment and logging together and records the choice in environment.
     * payApi has to exist, so call this after init or controlFlow.
     */
    @Override
    public void setDebug(boolean open) {
        if (open) {
            payApi.setEnv("test");
            payApi.setLogEnable(true);
            environment = "test";
        } else {
            environment = "online";
            payApi.setEnv("release");
            payApi.setLogEnable(false);
        }
    }

    @Override
    public void setLogoutListener(CommonSdkCallBack callback) {
    }

    @Override
    public void setReloginLisentener(CommonSdkCallBack callback) {
    }

    @Override
    public void showExitView(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void showPaseView(Activity activity, CommonSdkCallBack callback) {

    }

    @Override
    public void showPersonView(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void submitExtendData(Activity activity,
                                 CommonSdkExtendData extendData) {
        // The submission runs on a new thread in QqExtendDataSubmitter.
        new Thread(new QqExtendDataSubmitter(this,activity, extendData)).start();
    }

    /**
     * Reports status 0 to the callback stored by the last charge.
     */
    protected void notifyChargeSuccess() {
        CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
        backChargeInfo.statusCode = 0;
        backChargeInfo.desc = "充值流程完成";
        callback.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
    }
    /**
     * Uploads the token on a new thread through QqTokenReporter.
     */
    protected void uploadTokenAsync(String token) {
        new Thread(new QqTokenReporter(this,token)).start();
    }
}
