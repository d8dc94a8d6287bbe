/*
 * Runs off the calling thread to send a player's role data to the game server under the "youle"
 * channel, report the login again and pass server and role details to the XDwan SDK.
 * YouleSdk.submitExtendData starts it on a new thread. It reads the static userId and loginTime
 * that YouleSdk and YouleLoginListener fill in, so it assumes a login has already happened.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

import com.xdwan.gamesdk.XDwanGameSdk;
import com.xdwan.gamesdk.bean.SerInfo;

class YouleExtendDataTask implements Runnable {
    final YouleSdk sdk;
    final Activity activity;
    final CommonSdkExtendData sdkExtendData;

    YouleExtendDataTask(YouleSdk youleSdk, Activity activity2, CommonSdkExtendData sdkExtendData2) {
        this.sdk=youleSdk;
        this.activity=activity2;
        this.sdkExtendData=sdkExtendData2;
    }

    @Override
    public void run() {
        // Gives this worker thread a Looper before the calls. No quit is issued here, so loop at
        // the end keeps the thread serving that queue.
        Looper.prepare();

        // Time since YouleSdk.login set loginTime, sent in whole seconds. For example, 125400 ms
        // becomes "125".
        long lasttime = System.currentTimeMillis() - YouleSdk.loginTime;
        ServerApi.getInstance(activity).submitExtendData(YouleSdk.userId, sdkExtendData, (lasttime/1000)+"","youle");
        sdk.reportLogin(YouleSdk.userId);
        //设置服务器和角色
        SerInfo serInfo = new SerInfo();
        // A server id or role level that is not a number throws NumberFormatException, which skips
        // passSerInfo. The session flag is still set and the loop still starts.
        try {
            serInfo.setServerId(Integer.valueOf(sdkExtendData.getServceId()));//服务器ID为int
            serInfo.setGameRole(sdkExtendData.getRoleName());//游戏角色
            serInfo.setRoleLevel(Integer.valueOf(sdkExtendData.getRoleLevel()));//游戏等级
            XDwanGameSdk.getInstance(activity).passSerInfo(serInfo, new YouleServerChooseListener(this));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        SdkConfig.sessionActive=true;
        Looper.loop();
    }
}
