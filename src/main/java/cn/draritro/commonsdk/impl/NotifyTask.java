/*
 * Background job that posts a finished payment's JSON payload, built by
 * WeGameUnipayCallbackHandler, as a string to a fixed notify endpoint through ServerApi, using the
 * SDK's current activity as context.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.ServerApi;

import org.json.JSONObject;

class NotifyTask implements Runnable
{
  final WeGameUnipayCallbackHandler callback;
  final JSONObject payload;

  NotifyTask(WeGameUnipayCallbackHandler cb, JSONObject json)
  {
    this.callback = cb;
    this.payload = json;
  }

  @Override
  public void run()
  {
    ServerApi.getInstance(callback.sdk.activity).postNotify("http://netgame.platform.example/platform_api/?ct=index&channel=yaowanqq&ac=notify", payload.toString());
  }
}
