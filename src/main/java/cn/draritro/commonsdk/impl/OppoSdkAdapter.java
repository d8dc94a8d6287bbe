/*
 * Adapts the common channel interface to the Game Center SDK. Entry methods store the activity and
 * callback in instance fields and then start an SDK request whose callback object holds this
 * adapter and later reports through those fields, so a second request made before the first
 * finishes receives the first one's result. Login and reLogin chain a login call to a user-info
 * call, keep the user in the static currentUser and report the token on a background thread.
 * Charge starts a fixed payment whose outcome becomes status 0 or -2.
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
import cn.draritro.commonsdk.util.SdkConfig;

import com.nearme.gamecenter.open.api.FixedPayInfo;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.api.GameCenterSettings;
import com.nearme.oauth.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class OppoSdkAdapter implements ChannelSdk {
    /**
     * Shared by every instance and by the callback classes; each successful user-info result
     * replaces it, and getOderId and the background reporters read it. Starts null.
     */
    static UserInfo currentUser;
    /**
     * Latest activity and callback passed in by an entry method; the login callbacks and the
     * charge and login notifiers read them later.
     */
    Activity currentActivity;
    CommonSdkCallBack callback;
    /**
     * Static listener that receives user-info refreshes through LoginCallback, for example after
     * the sprite is shown.
     */
    static CommonSdkCallBack reloginCallback;
    /**
     * Milliseconds when login or reLogin last started; SubmitExtendRunnable subtracts it to get
     * session seconds. Zero before any login.
     */
    static long loginStartTime = 0;

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo,
                       CommonSdkCallBack callback) {
        this.currentActivity = activity;
        this.callback = callback;
        startPayment(activity, chargeInfo);
    }

    /**
     * Reports status -2 with a description to the callback stored by the last charge; PayCallback
     * calls it on any failure.
     */
    protected void notifyChargeUnfinished() {
        CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
        backChargeInfo.statusCode = -2;
        backChargeInfo.desc = "充值流程未完成";
        callback.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
    }

    /**
     * The result goes to the static relogin listener through LoginCallback, not to callback.
     */
    public void fetchUserInfo(Activity activity) {
        GameCenterSDK.getInstance().doGetUserInfo(new LoginCallback(this),
                activity);
    }
    /**
     * Builds a fixed-price payment from chargeInfo and starts it, with PayCallback reporting the
     * outcome. The amount is passed unchanged as the price, while the description and goods count
     * use (amount / 100) × rate.
     */
    protected void startPayment(Activity activity, CommonSdkChargeInfo chargeInfo) {
        GameCenterSDK.setmCurrentContext(activity);
        // For amount 600 and rate 10, this puts the value 6 × 10 in front of the product name.
        String goodsName = ((chargeInfo.getAmount()/100) * chargeInfo.getRate()) + chargeInfo.getProductName();
        FixedPayInfo info = new FixedPayInfo(chargeInfo.getOrderId(),
                chargeInfo.getCallBackInfo(), chargeInfo.getAmount());
        info.setProductDesc(goodsName);// 商品描述信息
        info.setProductName(chargeInfo.getProductName());
        info.setCallbackUrl("http://api.example/platform_api/?channel=oppo&ac=notify");
        info.setGoodsCount((chargeInfo.getAmount()/100)*chargeInfo.getRate());
        GameCenterSDK.getInstance().doFixedKebiPayment(new PayCallback(this),
                info, activity);
    }

    /**
     * true shows the floating sprite, and either result of that triggers fetchUserInfo; false
     * dismisses the sprite.
     */
    @Override
    public void controlFlow(Activity activity, boolean isCreateFlow) {
        if (isCreateFlow) {
            GameCenterSDK.getInstance().doShowSprite(new SpriteCallback(this,
                    activity), activity);
        } else {
            GameCenterSDK.getInstance().doDismissSprite(activity);
        }
    }

    @Override
    public void DoRelease(Activity activity) {

    }

    @Override
    public void getAdult(Activity activity, CommonSdkCallBack callback) {
        this.currentActivity = activity;
        this.callback = callback;
    }

    /**
     * Creates an order on the server for the current user and returns its order_id. With no user
     * or an empty id it returns the string "null". An empty response, or JSON without order_id,
     * gives Java null.
     */
    @Override
    public String getOderId(final CommonSdkChargeInfo chargeInfo,
                            final Activity activity) {
        String orderId = null;
        if (currentUser == null || TextUtils.isEmpty(currentUser.id)) {
            orderId = "null";
        } else {
            chargeInfo.setUid(currentUser.id);
            String response = ServerApi.getInstance(activity).createOrder(chargeInfo,
                    "oppo");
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

    /**
     * Unlike the other entry methods, this keeps callback out of the shared field and hands it to
     * LoginCallbackAdapter instead.
     */
    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
        this.currentActivity = activity;
        GameCenterSDK.getInstance().doGetUserInfo(
                new LoginCallbackAdapter(this, callback), activity);
    }

    /**
     * Reports -1 if SdkConfig has no keys; otherwise it configures and starts Game Center and
     * reports 0 right after GameCenterSDK.init returns.
     */
    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo,
                     CommonSdkCallBack callback) {
        this.currentActivity = activity;
        String[] params = SdkConfig.getOppoKeys(activity);
        if (params == null) {
            callback.onFinish("初始化失败", -1);
        } else {
            // The keys are passed in swapped order: params[1] first, params[0] second.
            OppoGameSettings settings = new OppoGameSettings(this, params[1],
                    params[0]);
            if (initInfo.isLandScape()) {
                GameCenterSettings.isOritationPort = false;
            } else {
                GameCenterSettings.isOritationPort = true;
            }
            // Debug mode is reset here, so setDebug(true) only lasts if it is called after init.
            GameCenterSettings.isDebugModel = false;

            GameCenterSettings.proInnerSwitcher = false;

            GameCenterSDK.init(settings, activity);
            callback.onFinish("初始化成功", 0);
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo,
                      CommonSdkCallBack callback) {
        this.currentActivity = activity;
        this.callback = callback;
        SdkConfig.sessionActive = true;
        loginStartTime = System.currentTimeMillis();
        GameCenterSDK.setmCurrentContext(activity);
        GameCenterSDK.getInstance().doLogin(new LoginResultCallback(this, activity),
                activity);
    }

    /**
     * Builds a query-style string and submits it, for example gameId 7, service S1, role Ann and
     * level 12 give gameId=7&service=S1&role=Ann&grade=12. ExtendDataCallback ignores the result.
     * It is called from SubmitExtendRunnable's background thread.
     */
    public void uploadExtendInfo(Activity activity,
                                 CommonSdkExtendData extendData) {
        String info = "gameId=" + SdkConfig.getGameId(activity) + "&service="
                + extendData.getServceName() + "&role="
                + extendData.getRoleName() + "&grade="
                + extendData.getRoleLevel();
        GameCenterSDK.getInstance().doSubmitExtendInfo(
                new ExtendDataCallback(this), info, activity);
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callback) {

    }

    /**
     * Unlike login, this does not set SdkConfig.sessionActive. Success continues in
     * ReloginCallback and then ReloginUserInfoCallback.
     */
    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo,
                        CommonSdkCallBack callback) {
        this.currentActivity = activity;
        this.callback = callback;
        loginStartTime = System.currentTimeMillis();
        GameCenterSDK.getInstance().doReLogin(
                new ReloginCallback(this, activity), activity);
    }

    /**
     * SendGoldsRunnable reads currentUser.id and currentActivity on its own thread, so a user has
     * to be logged in first.
     */
    @Override
    public void sendGolds(int gold) {
        new Thread(new SendGoldsRunnable(this, gold)).start();
    }

    @Override
    public void setDebug(boolean open) {
        if (open) {
            GameCenterSettings.isDebugModel = true;
        } else {
            GameCenterSettings.isDebugModel = false;
        }
    }

    @Override
    public void setLogoutListener(CommonSdkCallBack callback) {

    }

    /**
     * The listener is static, so it is shared across adapter instances and used by LoginCallback.
     */
    @Override
    public void setReloginLisentener(CommonSdkCallBack callback) {
        reloginCallback = callback;
    }

    @Override
    public void showExitView(Activity activity, CommonSdkCallBack callback) {
        this.currentActivity = activity;
        this.callback = callback;
    }

    @Override
    public void showPaseView(Activity activity, CommonSdkCallBack callback) {

    }

    @Override
    public void showPersonView(Activity activity, CommonSdkCallBack callback) {
        this.currentActivity = activity;
        this.callback = callback;
    }

    @Override
    public void submitExtendData(Activity activity,
                                 CommonSdkExtendData extendData) {
        // The work, including the server call, runs on a new thread in SubmitExtendRunnable.
        new Thread(new SubmitExtendRunnable(this,activity, extendData)).start();
    }

    /**
     * Reports status 0 to the callback stored by the last charge; PayCallback calls it on success.
     */
    protected void notifyChargeSuccess() {
        CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
        backChargeInfo.statusCode = 0;
        backChargeInfo.desc = "充值流程完成";
        callback.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
    }
    /**
     * Reports the token on a new thread through TokenUploadRunnable, which reads currentActivity.
     */
    protected void uploadLoginToken(String token) {
        new Thread(new TokenUploadRunnable(this,token)).start();
    }

    /**
     * Sends status -1 with only a timestamp to callback. Every failure in the login and reLogin
     * chains ends here.
     */
    void notifyLoginFailed() {
        CommonBackLoginInfo backLoginInfo = new CommonBackLoginInfo();
        backLoginInfo.timestamp = System.currentTimeMillis() + "";
        backLoginInfo.statusCode = -1;
        callback.onFinish(backLoginInfo.toString(), backLoginInfo.statusCode);
    }
}
