/*
 * Runs on a worker thread started by UmiSdk.submitExtendData: when a user is logged in it passes
 * the role details to the Umi SDK and submits them to the server with the seconds since
 * UmiSdk.loginTime.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.SdkConfig;

import net.umipay.android.GameRolerInfo;
import net.umipay.android.UmiPaySDKManager;

class UmiExtendDataTask implements Runnable {

    final UmiSdk owner;
    final CommonSdkExtendData data;
    final Activity activity;

    UmiExtendDataTask(UmiSdk owner, CommonSdkExtendData data, Activity activity) {
        this.owner = owner;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Looper.prepare gives this thread a message queue; the quitSafely then loop pair at the
        // end drains any messages already due and lets the thread exit.
        Looper.prepare();
        // Elapsed milliseconds since login, sent as whole seconds, e.g. 125400 ms becomes "125".
        long loginTimes = (System.currentTimeMillis() - UmiSdk.loginTime);

        if (owner.user != null && data != null) {

            GameRolerInfo roleInfo = new GameRolerInfo();
            roleInfo.setServerId(data.getServceId());
            roleInfo.setServerName(data.getServceName());
            roleInfo.setRoleId(data.getRoleId());
            roleInfo.setRoleName(data.getRoleName());
            roleInfo.setRoleLevel(data.getRoleLevel());
            UmiPaySDKManager.setGameRolerInfo(activity, roleInfo);

            ServerApi.getInstance(activity).submitExtendData(owner.user.getUid(), data, loginTimes / 1000 + "", "umi");
        }
        // Set even when nothing was submitted because no user or no data was present.
        SdkConfig.sessionActive = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
