/*
 * Handles the UC login result for UcChannelSdk.login. On code 0 it starts UcLoginVerifyTask with
 * the SDK session id; otherwise it ends the login through channel.finishLogin with a status code.
 */
package cn.draritro.commonsdk.impl;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

class LoginListener implements UCCallbackListener {

    final UcChannelSdk channel;

    LoginListener(UcChannelSdk channel) {
        this.channel = channel;
    }

    public void onLoginResult(int code, String msg) {
        if (code == 0) {
            new UcLoginVerifyTask(channel, UCGameSDK.defaultSDK()
                    .getSid()).execute();
        } else {
            // A "登录退出" message maps to status -1, and any other failure maps to 2; finishLogin
            // uses the callBack that login stored.
            if (msg.equals("登录退出")) {
                channel.finishLogin(-1);
            } else {
                channel.finishLogin(2);
            }
        }
    }

    @Override
    public void callback(int i, Object obj) {
        onLoginResult(i, (String) obj);
    }

}
