/*
 * Receives the XDwan result of passing server and role data. Only the result code is logged, under
 * the "sendSdkData" tag.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;

import com.xdwan.gamesdk.init.ChooseSerCallBackListener;

class YouleServerChooseListener implements ChooseSerCallBackListener {
    final YouleExtendDataTask task;

    YouleServerChooseListener(YouleExtendDataTask youleExtendDataTask) {
        this.task=youleExtendDataTask;
    }

    @Override
    public void callback(int code) {
        LogUtil.logWithTag(code,"sendSdkData");

    };
}
