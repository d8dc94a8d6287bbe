/*
 * Adapts the XDwan game SDK to the ChannelSdk interface under the "youle" channel. The login,
 * payment and init listeners and the background tasks call back into it through the
 * package-visible callback and activity fields. Those fields are overwritten by whichever entry
 * point ran last, so results go to the most recently supplied callback. The user id and login time
 * are static, are filled by login and YouleLoginListener, and are read by the order, extend-data
 * and gold tasks. Many interface methods do nothing or only store the activity and callback.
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

import com.xdwan.gamesdk.XDwanGameSdk;
import com.xdwan.gamesdk.bean.PaymentInfo;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class YouleSdk implements ChannelSdk{
    private AtomicInteger counter = new AtomicInteger(0);
    CommonSdkCallBack callback;
    Activity activity;
    /**
     * Channel tag passed to ServerApi when creating an order and sending gold.
     */
    private final String channel = "youle";
    /**
     * Set when login starts. YouleExtendDataTask uses it to compute the online duration.
     */
    static long loginTime=0;
    /**
     * Empty until a successful login. getOderId returns "null" while it is empty.
     */
    public static String userId="";

    /**
     * Only the activity is stored here. The init result goes straight to callBack through
     * YouleInitListener, not through the callback field.
     */
    @Override
    public void init(final Activity activity, CommonSdkInitInfo sdkInitInfo,
                     final CommonSdkCallBack callBack) {
        this.activity = activity;
        int orientation;
        // The XDwan SDK takes one orientation constant for landscape and another for portrait.
        if (sdkInitInfo.isLandScape()) {
            //游戏为横屏
            orientation = 0x0011;
        } else {
            //游戏为竖屏
            orientation = 0x0012;
        }

        XDwanGameSdk.getInstance(activity).initSdk( activity, orientation, new YouleInitListener(this,callBack));
    }


    @Override
    public void showPaseView(Activity activity, CommonSdkCallBack callBack) {

    }

    @Override
    public void showPersonView(Activity activity, CommonSdkCallBack callBack) {

    }

    /**
     * Only stores the activity and callback, so later listener results are delivered to this
     * callback.
     */
    @Override
    public void showExitView(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
    }

    @Override
    public void getAdult(Activity activity, CommonSdkCallBack callBack) {

    }

    /**
     * Stores the callback that YouleLoginListener's cancel and failure paths use through
     * notifyLoginResult, and records the start time before the login screen opens.
     */
    @Override
    public void login(Activity activity, CommonSdkLoginInfo sdkLoginInfo,
                      CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        //登陆游戏接口，调用显示登陆界面
        loginTime = System.currentTimeMillis();
        XDwanGameSdk.getInstance(activity).showLogin(activity, new YouleLoginListener(this));
    }

    /**
     * Sends a login result carrying the current time and the given status code: 2 for cancel, -1
     * for failure.
     */
    void notifyLoginResult(int loginState) {
        CommonBackLoginInfo backLoginInfo = new CommonBackLoginInfo();
        backLoginInfo.timestamp = System.currentTimeMillis() + "";
        backLoginInfo.statusCode = loginState;
        callback.onFinish(backLoginInfo.toString(), backLoginInfo.statusCode);
    }
    /**
     * Reports a finished charge with status 0 to the most recently stored callback.
     */
    protected void onChargeSuccess() {
        CommonBackChargeInfo commonBackChargeInfo = new CommonBackChargeInfo();
        commonBackChargeInfo.statusCode = 0;
        commonBackChargeInfo.desc = "充值流程完成";
        callback.onFinish(commonBackChargeInfo.toString(),
                commonBackChargeInfo.statusCode);

    }
    /**
     * Reports a charge that did not complete with status -2.
     */
    protected void onChargeIncomplete() {
        CommonBackChargeInfo commonBackChargeInfo = new CommonBackChargeInfo();
        commonBackChargeInfo.statusCode = -2;
        commonBackChargeInfo.desc = "充值流程未完成";
        callback.onFinish(commonBackChargeInfo.toString(),
                commonBackChargeInfo.statusCode);

    }
    /**
     * Runs the server login report on its own thread, so callers on the UI thread do not block on
     * it.
     */
    protected void reportLogin(String userId) {
        new Thread(new YouleLoginTask(this,userId)).start();
    }

    /**
     * Returns the text "null" when no user is logged in. It returns a Java null when the server
     * reply is empty or its JSON lacks a readable "order_id". The uid is written into
     * sdkChargeInfo before the order is created.
     */
    @Override
    public String getOderId(CommonSdkChargeInfo sdkChargeInfo, Activity activity) {
        if(TextUtils.isEmpty(userId)){
            return "null";
        }
        sdkChargeInfo.setUid(userId);
        String result = ServerApi.getInstance(activity).createOrder(sdkChargeInfo, channel);
        String oderid=null;
        try {
            if(!TextUtils.isEmpty(result)){
                JSONObject jsonObject = new JSONObject(result);
                oderid=jsonObject.getString("order_id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return oderid;
    }
    /**
     * Builds the XDwan payment request from the charge info and opens the payment screen.
     * YoulePayListener reports the outcome.
     */
    @Override
    public void charge(Activity activity, CommonSdkChargeInfo sdkChargeInfo,
                       CommonSdkCallBack callBack) {
        this.callback = callBack;
        this.activity = activity;
        //设置充值参数

        PaymentInfo pay = new PaymentInfo();

        // A non-numeric server id or role level, or any other exception here, is logged and
        // reported as -1 without opening the payment screen.
        try {
            pay.setServerId(Integer.valueOf(sdkChargeInfo.getServerId()));//服务器ID为int
            pay.setGameRole(sdkChargeInfo.getRoleName());//游戏角色
            pay.setRoleLevel(Integer.valueOf(sdkChargeInfo.getRoleLevel()));//游戏等级
            pay.setExtraInfo(sdkChargeInfo.getCallBackInfo());//透传参数
            // The amount is divided by 100 for the yuan-based field, so 600 becomes 6.
            String payId = sdkChargeInfo.getAmount()/100 +"";
            pay.setAmount(payId);//充值金额(单位元)为String

            //调用充值界面，并返回充值结果
            XDwanGameSdk.getInstance(activity).showPay(
                    activity, pay, new YoulePayListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log(e.getMessage());
            callback.onFinish("参数转换出错", -1);
        }
    }
    /**
     * Role data submission runs on a new thread through YouleExtendDataTask.
     */
    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData sdkExtendData) {
        new Thread(new YouleExtendDataTask(this,activity,sdkExtendData)).start();

    }
    @Override
    public void controlFlow(Activity activity, boolean isShow) {
    }
    @Override
    public void logout(Activity activity, CommonSdkCallBack callBack) {
    }
    @Override
    public void setLogoutListener(CommonSdkCallBack callBack) {
    }
    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo sdkLoginInfo,
                        CommonSdkCallBack callBack) {
    }
    @Override
    public void DoRelease(Activity activity) {
    }
    @Override
    public void setReloginLisentener(CommonSdkCallBack Callback) {
    }
    @Override
    public void setDebug(boolean isDebug) {
    }
    /**
     * Only stores the activity and callback. No user info is requested here.
     */
    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
        this.activity  =activity;
        this.callback  = callBack;
    }

    /**
     * Gold reporting runs on a new thread through YouleSendGoldsTask, using the static userId.
     */
    @Override
    public void sendGolds(int golds) {
        new Thread(new YouleSendGoldsTask(this,golds)).start();
    }
}
