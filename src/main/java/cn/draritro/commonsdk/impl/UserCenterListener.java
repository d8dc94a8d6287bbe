/*
 * Receives UC user center callbacks that showPersonView registers; the code and message are
 * ignored, so nothing is reported back.
 */
package cn.draritro.commonsdk.impl;

import cn.uc.gamesdk.UCCallbackListener;

class UserCenterListener implements UCCallbackListener {

    final UcChannelSdk channel;

    UserCenterListener(UcChannelSdk channel) {
        this.channel = channel;
    }

    public void onUserCenterResult(int code, String msg) {

    }

    @Override
    public void callback(int i, Object obj) {
        onUserCenterResult(i, (String) obj);
    }

}
