/*
 * Implements ChannelSdk on MiCommplatform, with init setting the app id and key from
 * SdkConfig.getXiaomiParams. login and charge cache the activity and callback and pass results to
 * XiaomiLoginListener and XiaomiPayListener. Those listeners post codes to XiaomiHandler, which
 * calls the notify methods here. The static account set at login feeds order creation and the
 * worker-thread tasks.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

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

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaomiSdkAdapter
implements ChannelSdk {
    /**
     * Static and shared by all instances; XiaomiLoginListener sets it on code 0, and this class
     * never clears it.
     */
    static MiAccountInfo account;
    /**
     * Epoch milliseconds of the last login call; reLogin does not update it here.
     */
    static long loginTime = 0L;
    Activity activity;
    CommonSdkCallBack callback;
    private MiAppInfo appInfo;
    private OnLoginProcessListener loginListener;
    /**
     * Package-visible so the listeners can post to it.
     */
    Handler handler;
    private OnPayProcessListener payListener;

    /**
     * Each is created once, so every login and charge reuses the same listener and handler
     * objects.
     */
    public XiaomiSdkAdapter() {
        this.loginListener = new XiaomiLoginListener(this);
        this.payListener = new XiaomiPayListener(this);
        this.handler = new XiaomiHandler(this);
    }

    @Override
    public void DoRelease(Activity activity) {
    }

    /**
     * Role and server details sent with the purchase; each getter's value is passed unchanged,
     * null included.
     */
    protected Bundle buildPayParams(CommonSdkChargeInfo commonSdkChargeInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("balance", commonSdkChargeInfo.getLastMoney());
        bundle.putString("vip", commonSdkChargeInfo.getVipLevel());
        bundle.putString("lv", commonSdkChargeInfo.getRoleLevel());
        bundle.putString("partyName", commonSdkChargeInfo.getSociaty());
        bundle.putString("roleName", commonSdkChargeInfo.getRoleName());
        bundle.putString("roleId", commonSdkChargeInfo.getRoleId());
        bundle.putString("serverName", commonSdkChargeInfo.getServerName());
        return bundle;
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callback = commonSdkCallBack;
        MiBuyInfoOnline miBuyInfoOnline = new MiBuyInfoOnline();
        miBuyInfoOnline.setCpOrderId(commonSdkChargeInfo.getOrderId());
        // The cp user info is set only when the callback info is non-empty.
        if (!TextUtils.isEmpty(commonSdkChargeInfo.getCallBackInfo())) {
            miBuyInfoOnline.setCpUserInfo(commonSdkChargeInfo.getCallBackInfo());
        }
        // The amount is in cents, and integer division drops the remainder: 650 becomes 6 MiBi and
        // 99 becomes 0.
        miBuyInfoOnline.setMiBi(commonSdkChargeInfo.getAmount() / 100);
        MiCommplatform.getInstance().miUniPayOnline(this.activity, miBuyInfoOnline, this.buildPayParams(commonSdkChargeInfo), this.payListener);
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
        String orderId = null;
        // Returns the string "null" with no account, the server's order_id otherwise, or null for
        // an empty, malformed or order_id-less response.
        if (account == null) {
            orderId = "null";
        } else {
            commonSdkChargeInfo.setUid("" + account.getUid());
            // Uses the cached activity field rather than the activity parameter.
            String response = ServerApi.getInstance(this.activity).createOrder(commonSdkChargeInfo, "mi");
            try {
                if (!TextUtils.isEmpty(response)) {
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
        // A new MiAppInfo is created even when params are missing and init then fails.
        this.appInfo = new MiAppInfo();
        String[] params = SdkConfig.getXiaomiParams(activity);
        if (params == null) {
            commonSdkCallBack.onFinish("\u521d\u59cb\u5316\u5931\u8d25", -1);
            return;
        }
        this.appInfo.setAppId(params[0]);
        this.appInfo.setAppKey(params[1]);
        // Landscape maps to horizontal orientation; anything else maps to vertical.
        if (commonSdkInitInfo.isLandScape()) {
            this.appInfo.setOrientation(ScreenOrientation.horizontal);
        } else {
            this.appInfo.setOrientation(ScreenOrientation.vertical);
        }
        MiCommplatform.Init(activity, this.appInfo);
        // Success is reported right after MiCommplatform.Init returns; no SDK result is awaited.
        commonSdkCallBack.onFinish("\u521d\u59cb\u5316\u6210\u529f", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callback = commonSdkCallBack;
        LogUtil.log("\u767b\u9646");
        SdkConfig.sessionActive = true;
        // Set before miLogin, so elapsed time in XiaomiExtendDataTask counts from the request.
        loginTime = System.currentTimeMillis();
        MiCommplatform.getInstance().miLogin(activity, this.loginListener);
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        // The callback goes only to the new listener; this.callback is left unchanged.
        MiCommplatform.getInstance().miLogout(new XiaomiLogoutListener(this, commonSdkCallBack));
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callback = commonSdkCallBack;
    }

    /**
     * Reports status -2 with its own message and is reached through handler codes 70000 and 80000.
     */
    protected void notifyChargeUnfinished() {
        CommonBackChargeInfo commonBackChargeInfo = new CommonBackChargeInfo();
        commonBackChargeInfo.statusCode = -2;
        commonBackChargeInfo.desc = "\u5145\u503c\u6d41\u7a0b\u672a\u5b8c\u6210";
        this.callback.onFinish(commonBackChargeInfo.toString(), commonBackChargeInfo.statusCode);
    }

    /**
     * Reports status -1 with the current timestamp; callback must already be set by login or
     * another caching method.
     */
    void notifyLoginFailed() {
        CommonBackLoginInfo commonBackLoginInfo = new CommonBackLoginInfo();
        commonBackLoginInfo.timestamp = "" + System.currentTimeMillis();
        commonBackLoginInfo.statusCode = -1;
        this.callback.onFinish(commonBackLoginInfo.toString(), commonBackLoginInfo.statusCode);
    }

    /**
     * Reports status 0 and is reached through handler codes 60000 and 90000.
     */
    protected void notifyChargeSuccess() {
        CommonBackChargeInfo commonBackChargeInfo = new CommonBackChargeInfo();
        commonBackChargeInfo.statusCode = 0;
        commonBackChargeInfo.desc = "\u5145\u503c\u6d41\u7a0b\u5b8c\u6210";
        this.callback.onFinish(commonBackChargeInfo.toString(), commonBackChargeInfo.statusCode);
    }

    @Override
    public void sendGolds(int golds) {
        new Thread(new XiaomiGoldsTask(this, golds)).start();
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void setLogoutListener(CommonSdkCallBack commonSdkCallBack) {
        // The SDK reports a logout only to miLogout's own listener (logout, showExitView), so
        // there is nothing to register here.
    }

    @Override
    public void setReloginLisentener(CommonSdkCallBack commonSdkCallBack) {
    }

    @Override
    public void showExitView(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callback = commonSdkCallBack;
        // Reuses loginListener, so the logout result is treated like a login result. Code 0 stores
        // the account passed and records a login, while other codes report failure to the cached
        // callback.
        MiCommplatform.getInstance().miLogout(this.loginListener);
    }

    @Override
    public void showPaseView(Activity activity, CommonSdkCallBack commonSdkCallBack) {
    }

    @Override
    public void showPersonView(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        // Opens the SDK entrance page by intent action only when the platform allows it; otherwise
        // a short toast is shown.
        if (MiCommplatform.getInstance().canOpenEntrancePage()) {
            Intent intent = new Intent();
            intent.setAction("com.xiaomi.sdk.window.SHOW_ACTIVITY");
            activity.startActivity(intent);
            return;
        }
        Toast.makeText(activity, "\u5165\u53e3\u4e0d\u53ef\u7528,\u8bf7\u5347\u7ea7\u5c0f\u7c73\u6e38\u620f\u5b89\u5168\u63d2\u4ef6\u5230\u6700\u65b0\u7248\u672c", Toast.LENGTH_SHORT).show();
    }

    protected void uploadLogin(String uid) {
        // Called from XiaomiLoginListener after a successful login.
        new Thread(new XiaomiUploadTask(this, uid)).start();
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        // The task reads account and loginTime when it runs, not when this method is called.
        new Thread(new XiaomiExtendDataTask(this, activity, commonSdkExtendData)).start();
    }

}
