/*
 * Turns the uucun passport SDK's boolean logout result into a CommonSdkCallBack call with status 0
 * and a success message.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.uucun.android.passport.openApi.SdkCallback;

class UucunLogoutResultCallback extends SdkCallback {
        final UucunSdk sdk;
        final CommonSdkCallBack callback;

        UucunLogoutResultCallback(UucunSdk sdk, CommonSdkCallBack callback) {
            this.sdk = sdk;
            this.callback = callback;
        }

        public void onResult(boolean result) {
            // A false result is dropped, so the caller's callback is not invoked and no failure is
            // reported.
            if (result) {
                this.callback.onFinish("退出成功", 0);
            }
        }
    }
