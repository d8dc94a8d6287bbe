/*
 * Requests a payment signature for a prepared order and then opens payment on a worker thread. The
 * server reply needs code 200 and a value field holding JSON with sign and sign_type. These are
 * stored on MeizuSdk and combined with the product fields startPay set into an MzBuyInfo, which
 * goes to payOnline with a MeizuPayResultListener. Any other code or a JSON error reports charge
 * failure.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import com.meizu.gamecenter.sdk.MzBuyInfo;
import com.meizu.gamecenter.sdk.MzGameCenterPlatform;

import org.json.JSONException;
import org.json.JSONObject;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.LogUtil;

class MeizuPayOrderTask implements Runnable{
	final MeizuSdk sdk;
	final JSONObject orderJson;
	final String orderId;
	MeizuPayOrderTask(MeizuSdk sdk, JSONObject orderJson, String orderId){
		this.sdk = sdk;
		this.orderJson = orderJson;
		this.orderId = orderId;
	}
	@Override
	public void run() {
		Looper.prepare();
		// 带上自己服务器生成的订单号请求签名
		try {
			String resultString = ServerApi.getInstance(sdk.activity).requestPaySign( orderJson.toString());
			JSONObject jsonObject = new JSONObject(resultString);
			if (jsonObject.getInt("code") == 200) {
				// The value field is itself a JSON string, so it is parsed a second time.
				JSONObject jsonObject2 = new JSONObject(jsonObject.getString("value"));
				sdk.sign = jsonObject2.getString("sign");
				sdk.signType = jsonObject2.getString("sign_type");
				LogUtil.log( "sign--" + sdk.sign);
			} else {
				sdk.onChargeFailed();
				// Returning here skips Looper.loop, so the thread ends right after the failure
				// callback.
				return;
			}

			// tradeNo comes from the constructor, while every other field is read from the sdk at
			// this moment, so it has to match what startPay stored.
			sdk.buyInfo = new MzBuyInfo().setBuyCount(sdk.buyCount)
					.setCpUserInfo(sdk.cpUserInfo).setOrderAmount(sdk.orderAmount)
					.setOrderId(orderId).setPerPrice(sdk.perPrice)
					.setProductBody(sdk.productBody).setProductId(sdk.productId)
					.setProductSubject(sdk.productSubject)
					.setProductUnit(sdk.productUnit).setSign(sdk.sign)
					.setSignType(sdk.signType).setCreateTime(sdk.createTime)
					.setAppid(sdk.appId).setUserUid(MeizuSdk.uid).setPayType(sdk.payType);
			LogUtil.log( "----buyInfo" + sdk.buyInfo.toString());

			MzGameCenterPlatform.payOnline(sdk.activity, sdk.buyInfo, new MeizuPayResultListener(this));
		} catch (JSONException e) {
			e.printStackTrace();
			sdk.onChargeFailed();
		}
		// No quitSafely comes before this loop, so the thread keeps running its message queue
		// after payOnline returns.
		Looper.loop();
	}
	
}
