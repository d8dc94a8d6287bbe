/*
 * Receives UC SDK callbacks and logs the message with a "callback" prefix while ignoring the
 * status code. UcChannelSdk keeps one in its ucListener field.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;
import cn.uc.gamesdk.UCCallbackListener;

class LogCallbackListener implements UCCallbackListener {

    final UcChannelSdk channel;

    LogCallbackListener(UcChannelSdk channel) {
        this.channel = channel;
    }

    public void logCallback(int statuscode, String msg) {
        LogUtil.log("callback" + msg);
    }

    @Override
    public void callback(int i, Object obj) {
        logCallback(i, (String) obj);
    }

}
