/*
 * Sends a gold amount for the logged-in Unipay user to the server under the "unipay" tag and marks
 * the session active, on its own thread.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class UnipaySendGoldsRunnable implements Runnable {

    UnipaySdk owner;
    final int gold;

    UnipaySendGoldsRunnable(UnipaySdk owner,
                          int gold) {
        super();
        this.owner = owner;
        this.gold = gold;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Without a user id nothing follows the looper preparation and the thread simply ends.
        if (owner.userInfo != null && !TextUtils.isEmpty(owner.userInfo.getUserId())) {
            ServerApi.getInstance(owner.activity).sendGolds(
                    owner.userInfo.getUserId(), gold, "unipay");
            SdkConfig.sessionActive = true;
            Looper.myLooper().quitSafely();
            Looper.loop();
        }
    }
}
