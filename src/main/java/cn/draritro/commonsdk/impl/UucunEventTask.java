/*
 * Background job that sends chargeAmount through ServerApi.sendGolds for the user held in
 * UucunSdk.uuptId, under the "uucun" tag, and then marks the session active.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.SdkConfig;

class UucunEventTask implements Runnable {
        final UucunSdk sdk;
        final int chargeAmount;

        UucunEventTask(UucunSdk sdk, int chargeAmount) {
            this.sdk = sdk;
            this.chargeAmount = chargeAmount;
        }

        @Override
        public void run() {
            Looper.prepare();
            ServerApi.getInstance(sdk.activity).sendGolds(UucunSdk.uuptId, this.chargeAmount, "uucun");
            SdkConfig.sessionActive = true;
            // Asking the Looper to quit before loop() makes loop() handle only the messages
            // already due and then return, so the thread ends.
            Looper.myLooper().quitSafely();
            Looper.loop();
        }
    }
