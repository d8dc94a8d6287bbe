/*
 * Settings object for GameCenterSDK.init that forwards both strings unchanged to the base
 * constructor.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;

import com.nearme.gamecenter.open.api.GameCenterSettings;

class OppoGameSettings extends GameCenterSettings {
    final OppoSdkAdapter sdk;

    OppoGameSettings(OppoSdkAdapter sdk, String param1, String param2) {
        super(param1, param2);
        this.sdk = sdk;
    }

    @Override
    public void onForceReLogin() {
        LogUtil.log("onForceReLogin");
    }

    @Override
    public void onForceUpgradeCancel() {
        // Cancelling a forced upgrade ends the whole process with exit code 0.
        System.exit(0);
    }
}
