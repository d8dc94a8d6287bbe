/*
 * Receives YayaWan login events for YayaWanSdk: success stores the uid, records the login, reports
 * the uid on a worker thread and starts the SDK update check; cancel and error report status 2 and
 * -1.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.util.LoginRecorder;

import com.yayawan.sdk.callback.YayaWanUserCallback;
import com.yayawan.sdk.domain.User;
import com.yayawan.sdk.main.YayaWan;

class YayaWanLoginCallback implements YayaWanUserCallback {

    final YayaWanSdk owner;
    final Activity activity;


    YayaWanLoginCallback(YayaWanSdk owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        System.out.println("登录退出");
        owner.notifyLoginResult(2);
    }

    @Override
    public void onError(int code) {
        System.out.println("登录失败");
        // The SDK error code is not passed on; every error reports -1.
        owner.notifyLoginResult(-1);
    }

    @Override
    public void onLogout() {
        // An account switch is reported through the static reloginCallback set by
        // setReloginLisentener, not through owner.callBack.
        YayaWanSdk.reloginCallback.onFinish("切换账号成功",0);
    }

    @Override
    public void onSuccess(User user, int code) {
        
        System.out.println("登录成功");
        System.out.println("用户信息" + user);
        
        // uid is set before recording and reporting because the gold and extend data tasks skip an
        // empty uid.
        owner.uid =  user.uid+"";

        LoginRecorder.recordLogin(owner.activity, owner.uid, "", owner.callBack);

        owner.saveUid(owner.uid);
        YayaWan.update(activity, new YayaWanUpdateLogCallback(this));
        
    }

}
