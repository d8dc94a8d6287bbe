/*
 * Handles the Unipay login result: on return code 0 it stores the platform's current user in
 * UnipaySdk.userInfo, reports the login to the server and records it locally; any other code sends
 * a failed-login result to the stored callback.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LoginRecorder;

import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;

class UnipayLoginListener implements AccountAPI.OnLoginResultListener {

    UnipaySdk owner;

    UnipayLoginListener(UnipaySdk owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onLoginResult(int ret) {
        if (ret == 0) {
            owner.userInfo = UnipayAccountPlatform.getInstance().getCurrentUserInfo();
            // If the platform returns no user despite code 0, nothing is reported and no callback
            // is made.
            if (owner.userInfo != null) {
                owner.reportLogin(owner.userInfo.getUserId());
                LoginRecorder.recordLogin(owner.activity, owner.userInfo.getUserId(),
                        owner.userInfo.getNickname(), owner.callback);
            }
        } else {
            owner.notifyLoginFailed();
        }
    }
}
