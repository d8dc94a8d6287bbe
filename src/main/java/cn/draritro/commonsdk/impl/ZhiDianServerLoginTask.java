package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

/**
 * Verifies a ZhiDian login with the game's platform API off the calling thread and posts the raw
 * reply to ZhiDianSdk's handler, where ZhiDianMessageHandler completes the login.
 */
class ZhiDianServerLoginTask implements Runnable {
    final ZhiDianSdk sdk;
    final String userName;
    final String sessionId;

    ZhiDianServerLoginTask(ZhiDianSdk zhiDianSdk, String userName2, String sessionId2) {
        this.sdk=zhiDianSdk;
        this.userName=userName2;
        this.sessionId=sessionId2;
    }

    @Override
    public void run() {
        // When the app parameters are missing, nothing is posted, so neither a success nor a
        // failure reaches the callback.
        String[] userInfo = SdkConfig.getAppParams(sdk.activity);
        if (userInfo != null) {
            String result = ServerApi
                    .getInstance(sdk.activity)
                    .checkLogin(userInfo, userName, sessionId,
                            "https://netgame.example/platform_api/index.php", "y6");
            // Message code 0 carries the reply string. A null reply reaches the handler as an
            // empty result and gives status -2.
            sdk.handler.obtainMessage(0, result).sendToTarget();
        }
    }
}
