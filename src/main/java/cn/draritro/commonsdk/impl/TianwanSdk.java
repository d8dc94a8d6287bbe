/*
 * Adapts the Tianwan game SDK to the common ChannelSdk interface. Login runs as a chain: login
 * sets the orientation and calls initSDK, TianwanInitCallback calls startTmLogin on status 100,
 * and TianwanLoginCallback stores the name and key. After that, checkLogin and then reportUid run
 * their server calls on worker threads. The static uid and loginStartTime are shared with the
 * submitter and sender tasks. callBack holds whichever listener the last login, charge or view
 * call passed in, and every notify method reports through it.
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

import com.tmgame.TMGameSDK;
import com.tmgame.bean.GameParamInfo;
import com.tmgame.bean.PayerInfo;
import com.tmgame.utils.TMOrientation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 天玩SDK
 */
public class TianwanSdk implements ChannelSdk {

    /**
     * Set only by TianwanLoginChecker after a successful server check; while it is empty or null,
     * getOderId returns "null" and submitExtendData sends nothing.
     */
    static String uid;
    Activity activity;
    /**
     * Replaced by each login, charge and view method; the notify methods report through whatever
     * it holds last, so it must be set before any of them runs.
     */
    CommonSdkCallBack callBack;
    private final String channelId;
    String loginName;
    String loginKey;

    String appId;
    String cpId;
    /**
     * Start time in milliseconds of the latest login attempt, read by the extend data submitter to
     * compute session seconds.
     */
    static long loginStartTime = 0;
    /**
     * Taken from the init config; login uses it to choose the SDK orientation before initSDK.
     */
    private boolean landscape;

    public TianwanSdk(){
        channelId = "tianwan";
    }


    @Override
    public void setDebug(boolean open) {
        if (open){
            LogUtil.debug = true;
        }else{
            LogUtil.debug = false;
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo config, final CommonSdkCallBack callback) {
        this.activity = activity;
        landscape = config.isLandScape();
        TMGameSDK.defaultSDK().setOrientation(TMOrientation.LANDSCAPE);
        // Prefixing an empty string turns the configured app id into text, whatever type getAppId
        // returns.
        appId = ""+SdkConfig.getAppId(activity);
        LogUtil.log("初始化参数"+appId);

        cpId = "YOUR_CP_ID";
        LogUtil.log("初始化参数cpid-"+cpId+"---appid--"+appId);
        // The Tianwan SDK itself is initialized later, inside login, so init reports success with
        // code 0 without contacting it.
        callback.onFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo, final CommonSdkCallBack callback) {
        this.activity=activity;
        this.callBack=callback;
        // Recorded before the SDK flow starts, so the elapsed time also covers initialization and
        // the login dialog.
        loginStartTime = System.currentTimeMillis();
        SdkConfig.sessionActive = true;
        // 1.获得相关参数
        GameParamInfo gpi = new GameParamInfo();
        gpi.setCpId(cpId);
        gpi.setAppId(appId);

        // The orientation is set before initSDK is called below.
        if (landscape) {
            TMGameSDK.defaultSDK().setOrientation(TMOrientation.LANDSCAPE);
        }
        else {
            TMGameSDK.defaultSDK().setOrientation(TMOrientation.PORTRAIT); // PORTRAIT
        }
        // 2.用参数初始化SDK
        //第二个参数用于设置是否在没有网络的时候可以进入游戏
        TMGameSDK.defaultSDK().initSDK(activity, false, gpi, new TianwanInitCallback(this));
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        callBack = callback;
        loginStartTime = System.currentTimeMillis();
        // Delegates to login with a null login info, which login never reads; the fields set above
        // are set again there.
        login(activity, null, callback);
    }

    /**
     * Reports failure code -1 with a timestamp; callBack must already be set by login, since a
     * null callBack would throw here.
     */
    void notifyLoginFailed(){
        CommonBackLoginInfo info = new CommonBackLoginInfo();
        info.timestamp = "" + System.currentTimeMillis();
        info.statusCode = -1;
        callBack.onFinish(info.toString(), info.statusCode);
    }


    /**
     * Called by TianwanInitCallback once initialization returns 100; the login result arrives in
     * TianwanLoginCallback.
     */
    void startTmLogin(Activity activity){
        TianwanLoginCallback listener = new TianwanLoginCallback(this);
        TMGameSDK.defaultSDK().login(activity, listener);
    }

    public void checkLogin(){
        // Verification runs on a new thread because verifyTianwanLogin returns its reply
        // synchronously.
        new Thread(new TianwanLoginChecker(this)).start();
    }

    protected void reportUid(String uid){
        // Sends the verified uid to the server on its own thread; TianwanLoginChecker calls it
        // after the login is recorded.
        new Thread(new TianwanUidReporter(this,uid)).start();
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callback) {

    }

    @Override
    public void setLogoutListener(CommonSdkCallBack LogoutListener) {

    }

    @Override
    public void setReloginLisentener(CommonSdkCallBack relistener) {

    }

    @Override
    public void showPersonView(Activity activity, CommonSdkCallBack listener) {
        this.activity = activity;
        this.callBack=listener;
    }

    @Override
    public void showPaseView(Activity activity, CommonSdkCallBack cSCBack) {

    }

    @Override
    public void showExitView(Activity activity, CommonSdkCallBack cSCBack) {
        this.activity = activity;
        this.callBack = cSCBack;
    }

    /**
     * Code -2 means the pay flow did not complete; TianwanChargeCallback calls this for Tianwan
     * status 101.
     */
    protected void notifyChargeFailed() {
        CommonBackChargeInfo backInfo = new CommonBackChargeInfo();
        backInfo.statusCode = -2;
        backInfo.desc = "充值流程未完成";
        callBack.onFinish(backInfo.toString(), backInfo.statusCode);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callback) {
        this.activity=activity;
        this.callBack=callback;
        startCharge(activity, chargeInfo);
    }

    protected void startCharge(Activity activity, CommonSdkChargeInfo chargeInfo) {

        PayerInfo pi = new PayerInfo();
        pi.setServerId(Integer.valueOf(chargeInfo.getServerId()));//设置区服ID
        pi.setSubject(SdkConfig.getSubject(this.activity));//设置商品名称
        pi.setUnit(chargeInfo.getProductName());//设置商品描述
        pi.setCpInfos(chargeInfo.getOrderId());//设置订单号
        pi.setServerId(1);//设置区服ID
        pi.setBody("游戏简介");//设置商品详情
        pi.setAmount(chargeInfo.getAmount());//设置价格
        pi.setTimes(10);//设置宝石兑换比例
        TianwanChargeCallback listener = new TianwanChargeCallback(this);
        TMGameSDK.defaultSDK().pay(activity, pi, listener);
    }

    /**
     * Code 0 marks a completed charge; TianwanChargeCallback calls this for Tianwan status 100.
     */
    protected void notifyChargeSuccess(){
        CommonBackChargeInfo backInfo = new CommonBackChargeInfo();
        backInfo.statusCode = 0;
        backInfo.desc = "充值流程完成";
        callBack.onFinish(backInfo.toString(), backInfo.statusCode);
    }


    @Override
    public String getOderId(CommonSdkChargeInfo info, Activity activity) {
        // Three outcomes: the text "null" when no verified uid exists, Java null when the server
        // reply is empty or has no parseable order_id, and the server's order_id otherwise.
        String oderId =null;
        if(TextUtils.isEmpty(TianwanSdk.uid)){
            oderId="null";
        }else{
            // The uid is written into the caller's charge info before the order request, so the
            // request carries it.
            info.setUid(TianwanSdk.uid);
            // createOrder runs on the caller's thread and its reply is used directly.
            String netResult = ServerApi.getInstance(activity).createOrder(info, "tianwan");
            try {
                if(!TextUtils.isEmpty(netResult)){
                    JSONObject jsonObject1 = new JSONObject(netResult);
                    oderId = jsonObject1.getString("order_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return oderId;
    }

    @Override
    public void getAdult(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Extend data is sent only after a login has been verified and uid set; before that the
        // call does nothing.
        if(!TextUtils.isEmpty(uid)){
            new Thread(new TianwanExtendDataSubmitter(this, activity, extendData)).start();
        }
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
    }

    @Override
    public void DoRelease(Activity activity) {
        // Releases the Tianwan SDK; the static uid and loginStartTime are not cleared here.
        TMGameSDK.defaultSDK().exitSDK(activity);
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {

    }

    @Override
    public void sendGolds(int golds) {
        // Each call starts a new thread, and no uid check is made here.
        new Thread(new TianwanGoldsSender(this, golds)).start();
    }
}
