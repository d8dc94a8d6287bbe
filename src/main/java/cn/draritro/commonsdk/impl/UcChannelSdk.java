/*
 * Implements the common ChannelSdk interface on top of the UC game SDK. Each entry point stores
 * the activity and usually the callback, then calls UCGameSDK with a listener class from this
 * package, and that listener reports back later. init must run first. login sets callBack and
 * loginTime, which LoginListener and ExtendDataUcTask rely on. Static fields (uid, loginTime,
 * floatX, floatY) are shared with the worker tasks and listeners. Server reports go through
 * ServerApi on new threads so the caller is not blocked.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SdkConfig;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UC渠道实现
 */
public class UcChannelSdk implements ChannelSdk {

    /**
     * Overwritten by most entry points; ReportTask and UcSendGoldsTask read it as the context for
     * ServerApi.
     */
    Activity activity;
    /**
     * finishLogin reports through this field, so it must be set by login or reLogin before
     * LoginListener fires.
     */
    CommonSdkCallBack callBack;
    /**
     * Static so UcInitListener can set the float button position once at init and controlFlow can
     * reuse it; both start at 0.
     */
    static int floatX = 0, floatY = 0;
    /**
     * Set by login; ExtendDataUcTask subtracts it from the current time to send the session length
     * in seconds.
     */
    static long loginTime = 0l;
    Dialog dialog;
    /**
     * Static and read by getOderId, ExtendDataUcTask and UcSendGoldsTask at the moment they run.
     */
    static String uid;
    private UCCallbackListener ucListener = new LogCallbackListener(this);
    /**
     * Shared by every toJson call and configured once in the static block below.
     */
    private static ObjectMapper mapper = new ObjectMapper();

    static {

        // 全局时间格式为yyyy-MM-dd，反序列化时忽略未知属性
        mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd"));
        // The result of without is set back on the mapper, so later deserialization skips unknown
        // JSON fields instead of failing.
        mapper.setDeserializationConfig(mapper.getDeserializationConfig()
                .without(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES));

    }

    /**
     * Serializes with the shared mapper; any exception, checked or not, is rethrown unchanged
     * through sneakyThrow without being declared.
     */
    public static String toJson(Object toJson) {
        try {
            return mapper.writeValueAsString(toJson);
        } catch (Exception e) {
            // sneakyThrow itself always throws; the throw keyword here only ends this path of the
            // method.
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends str as a UTF-8 form body and returns the response with each line ended by "\r\n".
     * Connect and read each time out after 20000 ms. Any exception is printed and whatever was
     * read so far is returned, which is "" if it failed before reading.
     */
    public static String postForm(String urlStr, String str) {
        StringBuffer sb = new StringBuffer();
        BufferedReader response = null;
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpParams httpParams = httpClient.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
            HttpConnectionParams.setSoTimeout(httpParams, 20000);
            HttpPost httpPost = new HttpPost(urlStr);
            httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
            ByteArrayEntity bae = new ByteArrayEntity(str.getBytes("UTF-8"));
            httpPost.setEntity(bae);
            HttpResponse r = httpClient.execute(httpPost);
            HttpEntity resEntity = r.getEntity();
            // The response is decoded with the platform default charset, not the UTF-8 used for
            // the request body.
            response = new BufferedReader(new InputStreamReader(resEntity.getContent()));
            String line = null;
            while ((line = response.readLine()) != null) {
                sb.append(line).append("\r\n");
            }
            httpClient.getConnectionManager().shutdown();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // response is still null when the failure happened before the reader was created.
            if (response != null) {
                try {
                    response.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        }

        return sb.toString();
    }

    /**
     * Game params come from SdkConfig; a null result fails at once with -1. Element 0 is parsed as
     * the game id and element 1 as the server id. Success or failure is reported later by
     * UcInitListener, which also places the float button. If initSDK throws, the exception is only
     * printed and the callback is never called.
     */
    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        String UCIF[] = SdkConfig.getGameParams(activity);
        if (UCIF == null) {
            callBack.onFinish("初始化失败", -1);
        } else {
            GameParamInfo gpi = new GameParamInfo();
            gpi.setCpId(28179);
            gpi.setGameId(Integer.parseInt(UCIF[0]));
            gpi.setServerId(Integer.parseInt(UCIF[1]));
            // The SDK reports the final result asynchronously through UcInitListener, not as a
            // return value.
            gpi.setFeatureSwitch(new FeatureSwitch(true, false));
            // Orientation is set on the SDK before initSDK is called.
            if (initInfo.isLandScape()) {
                UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
            } else {
                UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
            }
            try {
                UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
                UCGameSDK.defaultSDK().initSDK(activity, UCLogLevel.DEBUG, false, gpi,
                        new UcInitListener(this, activity, initInfo, callBack));
            } catch (UCCallbackListenerNullException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The callback, session flag and loginTime are set before the SDK login so that LoginListener
     * and later extend-data reports see them.
     */
    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        SdkConfig.sessionActive = true;
        // 记录登录时间
        loginTime = System.currentTimeMillis();
        try {
            UCGameSDK.defaultSDK().login(activity, new LoginListener(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * Success is reported right after logout returns; if logout throws, the callback is not
     * called.
     */
    @Override
    public void logout(Activity activity, CommonSdkCallBack callBack) {
        try {
            UCGameSDK.defaultSDK().logout();
            callBack.onFinish("注销成功", 0);

        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * ExitListener maps the dialog result to "continue" (-1) or "exit" (0) on the given callback.
     */
    @Override
    public void showExitView(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        UCGameSDK.defaultSDK().exitSDK(activity, new ExitListener(this, callBack));
    }

    @Override
    public void showPersonView(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        try {
            UCGameSDK.defaultSDK().enterUserCenter(activity, new UserCenterListener(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * The payment is handed to pay2; PayListener only logs the result, so this callBack is stored
     * but the pay path does not call it.
     */
    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        pay2(activity, chargeInfo);

    }

    @Override
    public void showPaseView(Activity activity, CommonSdkCallBack callBack) {

    }

    /**
     * Two reports run side by side: the server report on a new thread, and a "loginGameRole" JSON
     * sent to the UC SDK. Server id and name go out as zoneId and zoneName. Any exception while
     * building or sending the JSON is swallowed.
     */
    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        new Thread(new ExtendDataUcTask(this, activity, extendData)).start();
        JSONObject obj = new JSONObject();
        try {
            obj.put("roleId", extendData.getRoleId());
            obj.put("roleName", extendData.getRoleName());
            obj.put("roleLevel", extendData.getRoleLevel());
            obj.put("zoneId", extendData.getServceId());
            obj.put("zoneName", extendData.getServceName());
            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", obj);
        } catch (Exception e) {
        }

    }

    @Override
    public void setDebug(boolean isTest) {
        if (isTest) {
            LogUtil.debug = true;
        } else {
            LogUtil.debug = false;
        }
    }

    @Override
    public void setLogoutListener(CommonSdkCallBack callBack) {
    }

    /**
     * LogoutSwitchListener turns a UC logout notice with code 0 into a "switch account" callback.
     */
    @Override
    public void setReloginLisentener(CommonSdkCallBack callBack) {
        try {
            UCGameSDK.defaultSDK().setLogoutNotifyListener(new LogoutSwitchListener(this, callBack));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the string "null" when uid is empty. Otherwise it sets uid on chargeInfo, asks the
     * server for an order and reads "order_id" from the JSON reply. The result is null when the
     * reply is empty or has no order_id, because the JSONException is caught.
     */
    @Override
    public String getOderId(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        String orderId = null;
        if (TextUtils.isEmpty(uid)) {
            orderId = "null";
        } else {
            // 向服务端请求订单
            commonSdkChargeInfo.setUid(uid);
            // uc为渠道标识
            String returnStr = ServerApi.getInstance(activity).createOrder(commonSdkChargeInfo, "uc");
            if (!TextUtils.isEmpty(returnStr)) {
                try {
                    JSONObject obj = new JSONObject(returnStr);
                    orderId = obj.getString("order_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }

        return orderId;
    }

    /**
     * If logout throws, the exception is printed and login is skipped.
     */
    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        try {
            UCGameSDK.defaultSDK().logout();
            login(activity, loginInfo, callBack);
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    /**
     * Uses the coordinates that UcInitListener stored at init; the two branches differ only in the
     * visibility flag.
     */
    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        if (isShow) {
            try {
                UCGameSDK.defaultSDK().showFloatButton(activity, floatX, floatY, true);
            } catch (UCCallbackListenerNullException e) {
                e.printStackTrace();
            }
        } else {
            try {
                UCGameSDK.defaultSDK().showFloatButton(activity, floatX, floatY, false);
            } catch (UCCallbackListenerNullException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ExitCallbackListener ignores the exit result, and the float button is destroyed right after
     * exitSDK is requested.
     */
    @Override
    public void DoRelease(Activity activity) {
        UCGameSDK.defaultSDK().exitSDK(activity, new ExitCallbackListener(this));
        UCGameSDK.defaultSDK().destoryFloatButton(activity);
    }

    /**
     * The status comes from LoginListener: -1 when the user quits login and 2 for other failures.
     * The callback receives the info object's string form with that same status.
     */
    void finishLogin(int statusCode) {
        CommonBackLoginInfo bi = new CommonBackLoginInfo();
        bi.timestamp = System.currentTimeMillis() + "";
        bi.statusCode = statusCode;
        callBack.onFinish(bi.toString(), bi.statusCode);
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex characters. If UTF-8 encoding fails,
     * nothing is fed in and the digest of empty input is returned.
     */
    public static String md5(String str) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] byteData = md.digest();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < byteData.length; i++) {
            // Masking with 0xff gives 0–255; a single hex digit gets a leading zero, so byte 10
            // becomes "0a" and every byte adds two characters.
            if (Integer.toHexString(byteData[i] & 0xff).length() == 1) {
                sb.append("0").append(Integer.toHexString(byteData[i] & 0xff));
            } else {
                sb.append(Integer.toHexString(byteData[i] & 0xff));
            }
        }
        return sb.toString();
    }

    /**
     * Integer division turns the amount into whole yuan, so 1050 becomes 10 and 99 becomes 0.
     * chargeInfo is changed in place, so passing the same object again divides again. The result
     * arrives asynchronously in PayListener.
     */
    protected void pay2(Activity activity, CommonSdkChargeInfo chargeInfo) {
        if (chargeInfo.getAmount() != 0) {
            // 金额单位由分转为元
            chargeInfo.setAmount(chargeInfo.getAmount() / 100);
        }
        PaymentInfo info = new PaymentInfo();
        info.setAllowContinuousPay(false);// 是否允许连续充值
        info.setRoleName(chargeInfo.getRoleName());// 角色名称
        info.setRoleId(chargeInfo.getRoleId());// 角色id;
        info.setNotifyUrl("http://pay.sample.example/platform_api/?channel=uc&ac=notify");// 充值结果通知接口回调地址
        info.setServerId(SdkConfig.getServerId(activity));// 服务器id
        info.setCustomInfo(chargeInfo.getCallBackInfo());// 透传参数
        int orderAmount = chargeInfo.getAmount();
        info.setAmount(orderAmount);// 订单金额
        // 游戏方订单号
        info.setTransactionNumCP(chargeInfo.getOrderId());
        try {
            UCGameSDK.defaultSDK().pay(activity, info, new PayListener(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    /*
     * 登录上报
     */
    protected void reportLogin(String uid) {
        // Reports on a new thread through ReportTask, which uses the activity field as context.
        new Thread(new ReportTask(this, uid)).start();
    }

    /**
     * 创建悬浮按钮
     */
    private void createFloatButton(Activity activity) {
        // Creation errors are only printed, so init still reports success.
        try {
            UCGameSDK.defaultSDK().createFloatButton(activity, new FloatButtonListener(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (UCFloatButtonCreateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-level entry so UcInitListener can call the private createFloatButton.
     */
    static void accessCreateFloatButton(UcChannelSdk channel, Activity activity) {
        channel.createFloatButton(activity);
    }


    @Override
    public void sendGolds(int amount) {
        // UcSendGoldsTask reads the static uid when it runs, not when it is queued.
        new Thread(new UcSendGoldsTask(this, amount)).start();
    }

    @Override
    public void getAdult(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    // 不声明受检异常而直接抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable propagates as is, even a checked
        // exception.
        throw (T) thrown;
    }

}
