/*
 * Adapts the ZhiDian SDK to the ChannelSdk interface under the "y6" channel. The init, login and
 * logout listeners, the message handler and the background tasks share the package-visible
 * activity, callback, uid and handler fields. Login runs as login, then ZhiDianLoginListener, then
 * submitLogin, then ZhiDianServerLoginTask, then the handler, and finally LoginRecorder and
 * reportLogin. Most entry points overwrite activity and callback, so results go to the most
 * recently supplied callback.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.AppInfo;
import cn.draritro.commonsdk.util.SdkConfig;

import com.zhidian.gamesdk.listener.ILoginListener;
import com.zhidian.gamesdk.listener.InitListener;
import com.zhidian.gamesdk.manager.Menu;
import com.zhidian.gamesdk.manager.ZhiDianManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiDianSdk implements ChannelSdk {
    Activity activity;
    CommonSdkCallBack callback;
    /**
     * Entries shown in the floating menu when controlFlow is called with true.
     */
    Menu[] menus = {Menu.CENTER, Menu.FORUM, Menu.CUSTOMSERVER, Menu.PAYHISTORY,
            Menu.STRATEGY, Menu.PURSE};
    /**
     * Null until a login succeeds and reset to "" on logout. Order creation and gold sending
     * depend on it being non-empty.
     */
    String uid = null;
    static long loginTime = 0;
    /**
     * Static, so the value is shared by every instance.
     */
    private static CommonSdkCallBack reloginCallback;
    private ILoginListener loginListener = new ZhiDianLoginListener(this);
    /**
     * Built during construction. ZhiDianServerLoginTask posts the login check reply here, and
     * ZhiDianMessageHandler processes it on this handler's thread.
     */
    Handler handler =  new ZhiDianMessageHandler(this);

    private InitListener initListener = new ZhiDianInitListener(this);

    /**
     * The callback is stored before the null check, so ZhiDianInitListener can report to it. A
     * null init info fails at once with -1 and skips SDK init.
     */
    @Override
    public void init(Activity activity, CommonSdkInitInfo sdkInitInfo,
                     CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;

        if (sdkInitInfo == null) {
            callBack.onFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }
        // The boolean becomes the Android ActivityInfo landscape or portrait constant that
        // ZhiDianManager expects.
        int screenOrientation = sdkInitInfo.isLandScape() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        ZhiDianManager.init(activity, screenOrientation, initListener,
                loginListener);


    }

    @Override
    public void showPaseView(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
    }

    @Override
    public void showPersonView(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
    }

    /**
     * Exits the SDK and only logs the outcome through ZhiDianExitListener. No callback is
     * notified.
     */
    @Override
    public void DoRelease(Activity activity) {
        this.activity = activity;
        ZhiDianManager.exit(activity, new ZhiDianExitListener(this));
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
    }

    @Override
    public void showExitView(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
    }

    @Override
    public void getAdult(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
    }

    /**
     * Marks the session active and records the start time before the login UI opens. The same
     * loginListener instance given to init handles the result.
     */
    @Override
    public void login(Activity activity, CommonSdkLoginInfo sdkLoginInfo,
                      CommonSdkCallBack callBack) {
        this.callback = callBack;
        this.activity = activity;
        SdkConfig.sessionActive=true;
        loginTime = System.currentTimeMillis();
        ZhiDianManager.showLogin(activity, loginListener);

    }

    /**
     * Builds a login result with the given status and current time, and skips the call when no
     * callback has been set yet.
     */
    void notifyLoginResult(int loginState) {

        CommonBackLoginInfo backLoginInfo = new CommonBackLoginInfo();
        backLoginInfo.statusCode = loginState;
        backLoginInfo.timestamp = System.currentTimeMillis() + "";
        if (callback != null) {
            callback.onFinish(backLoginInfo.toString(),
                    backLoginInfo.statusCode);
        }
    }

    /**
     * Runs the login report on a new thread so the caller does not wait for the server.
     */
    protected void reportLogin(String uid) {
        new Thread(new ZhiDianLoginTask(this, uid)).start();
    }

    /**
     * Returns the text "null" without a uid. It returns a Java null when the reply is empty or its
     * JSON has no readable "order_id". The uid is set on the charge info before the order request.
     */
    @Override
    public String getOderId(CommonSdkChargeInfo sdkChargeInfo, Activity activity) {
        if (TextUtils.isEmpty(uid)) {
            return "null";
        }
        sdkChargeInfo.setUid(uid);
        String result = ServerApi.getInstance(activity).createOrder(sdkChargeInfo, "y6");
        String oderid = null;
        try {
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                oderid = jsonObject.getString("order_id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return oderid;
    }

    /**
     * Passes the amount through AppInfo.convertAmount with a factor of 100, truncates it with an
     * int cast and opens the ZhiDian payment with the given order id. The callback field is not
     * changed here.
     */
    @Override
    public void charge(Activity activity, CommonSdkChargeInfo sdkChargeInfo,
                       CommonSdkCallBack callBack) {
        this.activity = activity;
        ZhiDianManager.customPay(activity,
                (int) AppInfo.convertAmount(sdkChargeInfo.getAmount(), 100d),
                sdkChargeInfo.getOrderId());
    }

    /**
     * Only a true value shows the floating button. False just stores the activity.
     */
    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        this.activity = activity;
        if (isShow)
            ZhiDianManager.showFloadButton(activity, menus);
    }


    /**
     * ZhiDianLogoutListener reports to the callback stored here and clears the uid on success.
     */
    @Override
    public void logout(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        ZhiDianManager.logout(activity, new ZhiDianLogoutListener(this));
    }

    @Override
    public void setLogoutListener(CommonSdkCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo sdkLoginInfo,
                        CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
    }

    @Override
    public void setReloginLisentener(CommonSdkCallBack Callback) {
        reloginCallback = Callback;
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public void submitExtendData(Activity activity,
                                 CommonSdkExtendData sdkExtendData) {

        new Thread(new ZhiDianExtendDataTask(this, sdkExtendData, activity)).start();
    }

    /**
     * The argument passed as userName is the ZhiDian uid, and the check runs off the calling
     * thread.
     */
    final void submitLogin(String userName, String sessionId) {
        new Thread(new ZhiDianServerLoginTask(this, userName, sessionId)).start();
    }

    /**
     * ZhiDianSendGoldsTask skips the send while no uid is set.
     */
    @Override
    public void sendGolds(int golds) {
        new Thread(new ZhiDianSendGoldsTask(this, golds)).start();
    }


}
