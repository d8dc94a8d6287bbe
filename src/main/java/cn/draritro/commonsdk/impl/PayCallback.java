/*
 * Turns the Game Center payment result into the adapter's charge report, after printing content
 * and code to standard output.
 */
package cn.draritro.commonsdk.impl;

import com.nearme.gamecenter.open.api.ApiCallback;

class PayCallback implements ApiCallback {
    final OppoSdkAdapter sdk;

    PayCallback(OppoSdkAdapter sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onFailure(final String content, final int code) {
        System.out.println("content.." + content + "code=" + code);
        // Every failure, whatever its code, is reported as status -2.
        sdk.notifyChargeUnfinished();
    }

    @Override
    public void onSuccess(final String content, final int code) {
        System.out.println("content.." + content + "code=" + code);
        sdk.notifyChargeSuccess();
    }
}
