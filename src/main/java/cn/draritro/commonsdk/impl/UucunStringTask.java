/*
 * Background job that reports a login for the given name through ServerApi.reportLogin with the
 * "uucun" tag. It uses the prepare, quitSafely, loop sequence so the thread finishes. Unlike the
 * event task, it leaves SdkConfig.sessionActive alone.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

class UucunStringTask implements Runnable {
        final UucunSdk sdk;
        final String name;

        UucunStringTask(UucunSdk sdk, String name) {
            this.sdk = sdk;
            this.name = name;
        }

        @Override
        public void run() {
            Looper.prepare();
            ServerApi.getInstance(sdk.activity).reportLogin(this.name, "uucun");
            Looper.myLooper().quitSafely();
            Looper.loop();
        }
    }
