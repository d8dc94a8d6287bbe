/*
 * Worker task that sends a finished QQ payment's result JSON, turned into text with toString, to
 * the server through ServerApi, using the handler's SDK activity as context.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.ServerApi;

import org.json.JSONObject;

/**
 * QQ支付后台操作回传
 */
class PayJsonReporter implements Runnable {
    final UnipayCallbackHandler parent;
    final JSONObject params;

    PayJsonReporter(UnipayCallbackHandler parent, JSONObject json) {
        this.parent = parent;
        this.params = json;
    }

    @Override
    public void run() {
        ServerApi.getInstance(parent.sdk.activity).sendPayResult(params.toString());
    }
}
