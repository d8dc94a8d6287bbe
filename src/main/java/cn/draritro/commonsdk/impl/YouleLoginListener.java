/*
 * Handles the XDwan login result for YouleSdk. On success it extracts the user id, stores it in
 * the static YouleSdk.userId, records the login through LoginRecorder with the SDK's callback and
 * starts a background login report. A cancel (code 2) and any other code are reported through
 * notifyLoginResult.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

import com.xdwan.gamesdk.init.LoginCallBackListener;

class YouleLoginListener implements LoginCallBackListener {
    final YouleSdk sdk;

    YouleLoginListener(YouleSdk youleSdk) {
        this.sdk=youleSdk;
    }

    @Override
    public void callback(int code, String result) {
        LogUtil.logWithTag(result ,"login");
        if (code==1) {
            //登陆成功
            //获取登陆信息
            int index = result.lastIndexOf("//");
            String userinfo = result.substring(index+2);

            String[] infos = userinfo.split("&");
            if(infos.length>0){
                String userid = infos[0];
                String username = infos[1];
                String sign = infos[2];
                YouleSdk.userId = userid.substring(userid.lastIndexOf("=")+1);
                LoginRecorder.recordLogin(sdk.activity, userid.substring(userid.lastIndexOf("=")+1),
                        "", sdk.callback);
                //上报账号给游戏服务器
                sdk.reportLogin(YouleSdk.userId);
            }

        }else if(code==2){
            //登录取消

            sdk.notifyLoginResult(2);

        }else {
            //登录失败
            sdk.notifyLoginResult(-1);

        }
    }
}
