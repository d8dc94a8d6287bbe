/*
 * Receives Umi account events and updates the owning UmiSdk: a successful login stores the user,
 * records it and reports the uid on a worker thread, while a logout with code 0 clears the stored
 * user.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LoginRecorder;

import net.umipay.android.GameUserInfo;
import net.umipay.android.interfaces.AccountCallbackListener;

class UmiAccountCallback implements AccountCallbackListener {

    final UmiSdk owner;
    
    UmiAccountCallback(UmiSdk owner) {
        this.owner = owner;
    }

    @Override
    public void onLogout(int code) {
        // Clearing owner.user makes later sendGolds, submitExtendData and getOderId calls behave
        // as if no one is logged in.
        if (code == 0) {
            owner.user = null;
            owner.callBack.onFinish("登出成功", 0);
        } else {
            owner.callBack.onFinish("登出失败",-1);
        }

    }

    @Override
    public void onLogin(int resultCode, GameUserInfo userInfo) {
        // A zero code with a null userInfo counts as a failure and ends in notifyLoginFailed,
        // which reports status -3.
        if (resultCode == 0 && userInfo != null) {
            owner.user = userInfo;
            if (owner.callBack != null) {
                LoginRecorder.recordLogin(owner.activity, owner.user.getUid(), "", owner.callBack);
                owner.saveUid(owner.user.getUid());
            }
        } else {
            if (owner.callBack != null) {
                owner.notifyLoginFailed();
            }
        }

    }

}
