/*
 * Adapts the DkPlatform channel library to ChannelSdk. init configures DkPlatform from the app
 * keys and registers the suspend-window logout callback. login and charge open platform activities
 * whose results reach DuokuLoginCallback and DuokuPayCallback, and these call back into this
 * adapter. The logged-in user id and login time are static, so the upload, gold and extended-data
 * tasks share one user. Login and charge results go to callBack, and logout events go to
 * logoutCallBack.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import cn.draritro.commonsdk.util.AppInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SdkConfig;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;
import com.duoku.platform.ui.DKContainerActivity;
import com.duoku.platform.ui.DKPaycenterActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DuokuSdkAdapter implements ChannelSdk {

    /**
     * The last Activity received; used as the Intent context and by the background tasks.
     */
    Activity activity;
    CommonSdkCallBack callBack;
    CommonSdkCallBack logoutCallBack;
    /**
     * Written by DuokuLoginCallback on each login response and null until then.
     */
    static String userId;
    static long loginTime = 0L;

    /**
     * Builds the pay-center Intent with function code 2001. Amount and rate go in as decimal
     * strings, and callBackInfo is sent as the pay description.
     */
    private Intent buildPayIntent(int amount, int rate, String goldName, String orderId, String callBackInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("function_code", 2001);
        bundle.putString("cp_amount",  (new StringBuilder()).append(amount).toString());
        bundle.putString("cp_exchange_ratio", (new StringBuilder()).append(rate).toString());
        bundle.putString("cp_order_id", orderId);
        bundle.putString("cp_pay_desc", callBackInfo);
        bundle.putString("cp_gamebi_name", goldName);
        Intent intent = new Intent(activity, DKPaycenterActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    private void registerSuspendCallback() {
        DkPlatform.setDKSuspendWindowCallBack(new DuokuLogoutCallback(this));
    }

    /**
     * Destroys the platform with the given activity; the stored activity field is not changed.
     */
    @Override
    public void DoRelease(Activity activity) {
        DkPlatform.destroy(activity);
    }

    /**
     * Uses the stored activity as the Intent context, so the activity must be set before this is
     * called.
     */
    public Intent buildContainerIntent() {
        Bundle bundle = new Bundle();

        bundle.putInt("function_code", 1001);
        Intent intent = new Intent(activity, DKContainerActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * callBack is not null-checked here, so a login or charge must have stored one first.
     */
    void notifyLoginResult(int statusCode) {
        CommonBackLoginInfo commonbackLogininfo = new CommonBackLoginInfo();
        commonbackLogininfo.timestamp = (new StringBuilder()).append(System.currentTimeMillis()).toString();
        commonbackLogininfo.statusCode = statusCode;
        callBack.onFinish(commonbackLogininfo.toString(), commonbackLogininfo.statusCode);
    }

    /**
     * Replaces any existing callback info with the config prefix, "||" and the order id; for
     * example, prefix p and order A1 give p||A1. The amount passed below is divided by 100 with
     * integer division, so 1999 becomes 19.
     */
    protected void startCharge(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
        commonSdkChargeInfo.setCallBackInfo((new StringBuilder()).append(SdkConfig.getCallBackPrefix(activity)).append("||").append(commonSdkChargeInfo.getOrderId()).toString());
        String callBackInfo = commonSdkChargeInfo.getCallBackInfo();
        Intent intent =
                buildPayIntent(commonSdkChargeInfo.getAmount() / 100, commonSdkChargeInfo.getRate(),
                        commonSdkChargeInfo.getProductName(), commonSdkChargeInfo.getOrderId(), callBackInfo);
        DkPlatform.invokeActivity(activity, intent, new DuokuPayCallback(this));
    }

    protected void uploadLogin(String uid) {
        (new Thread(new DuokuLoginUploadTask(this, uid))).start();
    }

    /**
     * Status -2 result; like the other notify methods it needs a non-null callBack.
     */
    protected void notifyChargeUnfinished() {
        CommonBackChargeInfo commonbackChargeInfo = new CommonBackChargeInfo();
        commonbackChargeInfo.statusCode = -2;
        commonbackChargeInfo.desc = "\u5145\u503c\u6D41\u7A0B\u672A\u5B8C\u6210";
        callBack.onFinish(commonbackChargeInfo.toString(), commonbackChargeInfo.statusCode);
    }

    protected void notifyChargeFinished() {
        CommonBackChargeInfo commonbackChargeInfo = new CommonBackChargeInfo();
        commonbackChargeInfo.statusCode = 0;
        commonbackChargeInfo.desc = "\u5145\u503c\u6D41\u7A0B\u5B8C\u6210";
        callBack.onFinish(commonbackChargeInfo.toString(), commonbackChargeInfo.statusCode);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo, CommonSdkCallBack commonSdkCallBack) {
        // Activity and callback are stored before startCharge so that DuokuPayCallback's
        // notifications reach this caller.
        this.activity = activity;
        callBack = commonSdkCallBack;
        startCharge(activity, commonSdkChargeInfo);
    }

    @Override
    public void controlFlow(Activity activity, boolean enabled) {}

    @Override
    public void getAdult(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        callBack = commonSdkCallBack;
    }

    @Override
    public String getOderId(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        // Same contract as the Bn adapter: "null" when no user is logged in, and a real null when
        // the response is empty, is not JSON or lacks order_id.
        String oderId = null;

        if (TextUtils .isEmpty(userId)) {
            oderId = "null";
        } else {
            commonSdkChargeInfo.setUid(userId);
            String response = ServerApi.getInstance(activity).createOrder(commonSdkChargeInfo, "duoku");

            if (!TextUtils .isEmpty(response)) {
                try {
                    JSONObject jsonobject = new JSONObject(response);
                    oderId = jsonobject.getString("order_id");
                } catch (JSONException jsonexception) {
                    jsonexception.printStackTrace();
                }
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

        DkPlatformSettings dkplatformsettings = new DkPlatformSettings();
        dkplatformsettings.setGameCategory(DkPlatformSettings.GameCategory.ONLINE_Game);
        // Index 0 is used as the app id and index 1 as the app key. A null array fails init with
        // -1 and skips the platform init.
        String keys[] = SdkConfig.getAppKeys(activity);

        if (keys == null) {
            commonSdkCallBack.onFinish("初始化失败", -1);
        } else {
            dkplatformsettings.setAppid(keys[0]);
            dkplatformsettings.setAppkey(keys[1]);
            dkplatformsettings.setmVersionName(AppInfo.getVersionName(activity));
            if (commonSdkInitInfo.isLandScape())
                dkplatformsettings.setOrient(DkPlatformSettings.SCREEN_ORIENTATION_LANDSCAPE);
            else
                dkplatformsettings.setOrient(DkPlatformSettings.SCREEN_ORIENTATION_PORTRAIT);

            DkPlatform.init(activity, dkplatformsettings);
            // The suspend-window callback is registered only after a successful init, so
            // floating-window logout is reported only then.
            registerSuspendCallback();

            // Reported as soon as DkPlatform.init returns.
            commonSdkCallBack.onFinish("初始成功", 0);
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        callBack = commonSdkCallBack;
        // The flag is set and the login time taken before the login activity opens, so
        // extended-data play time counts from here.
        SdkConfig.sessionActive = true;
        loginTime = System.currentTimeMillis();

        DkPlatform.invokeActivity(activity, buildContainerIntent(), new DuokuLoginCallback(this));
    }

    /**
     * Reports success (0) right after the platform logout call without any platform response;
     * activity and callback are not stored.
     */
    @Override
    public void logout(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        DkPlatform.doDKUserLogout();

        commonSdkCallBack.onFinish("注销成功", 0);
    }

    /**
     * Logs out, then starts a fresh login with null login info and the same callback; that login
     * overwrites loginTime.
     */
    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        callBack = commonSdkCallBack;

        DkPlatform.doDKUserLogout();

        login(activity, null, callBack);
    }

    @Override
    public void sendGolds(int amount) {
        (new Thread(new DuokuGoldsTask(this, amount))).start();
    }

    /**
     * Only sets the shared LogUtil.debug flag to the argument.
     */
    @Override
    public void setDebug(boolean debug) {
        if (debug) {
            LogUtil.debug = true;
        } else {
            LogUtil.debug = false;
        }
    }

    @Override
    public void setLogoutListener(CommonSdkCallBack commonSdkCallBack) {
        // Both this and setReloginLisentener write logoutCallBack, so whichever is called last
        // wins.
        logoutCallBack = commonSdkCallBack;
    }

    @Override
    public void setReloginLisentener(CommonSdkCallBack commonSdkCallBack) {
        logoutCallBack = commonSdkCallBack;
    }

    @Override
    public void showExitView(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        // Only stores the activity; no view is shown and the callback is not invoked.
        this.activity = activity;
    }

    @Override
    public void showPaseView(Activity activity, CommonSdkCallBack commonSdkCallBack) {}

    @Override
    public void showPersonView(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        callBack = commonSdkCallBack;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        // Skipped when no user has logged in, and no callback reports the skip.
        if (!TextUtils .isEmpty(userId)) {
            (new Thread(new DuokuExtendDataTask(this, activity, commonSdkExtendData))).start();
        }
    }
}
