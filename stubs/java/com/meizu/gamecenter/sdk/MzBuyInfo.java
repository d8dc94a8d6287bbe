// Stand-in for the Meizu game centre's purchase (the real SDK can't be had).
package com.meizu.gamecenter.sdk;

public class MzBuyInfo {
	public int buyCount;
	public String cpUserInfo;
	public String orderAmount;
	public String orderId;
	public String perPrice;
	public String productBody;
	public String productId;
	public String productSubject;
	public String productUnit;
	public String sign;
	public String signType;
	public long createTime;
	public String appid;
	public String userUid;
	public int payType;

	public MzBuyInfo setBuyCount(int v) { buyCount = v; return this; }
	public MzBuyInfo setCpUserInfo(String v) { cpUserInfo = v; return this; }
	public MzBuyInfo setOrderAmount(String v) { orderAmount = v; return this; }
	public MzBuyInfo setOrderId(String v) { orderId = v; return this; }
	public MzBuyInfo setPerPrice(String v) { perPrice = v; return this; }
	public MzBuyInfo setProductBody(String v) { productBody = v; return this; }
	public MzBuyInfo setProductId(String v) { productId = v; return this; }
	public MzBuyInfo setProductSubject(String v) { productSubject = v; return this; }
	public MzBuyInfo setProductUnit(String v) { productUnit = v; return this; }
	public MzBuyInfo setSign(String v) { sign = v; return this; }
	public MzBuyInfo setSignType(String v) { signType = v; return this; }
	public MzBuyInfo setCreateTime(long v) { createTime = v; return this; }
	public MzBuyInfo setAppid(String v) { appid = v; return this; }
	public MzBuyInfo setUserUid(String v) { userUid = v; return this; }
	public MzBuyInfo setPayType(int v) { payType = v; return this; }

	public String getOrderId() { return orderId; }

	@Override
	public String toString() {
		return "MzBuyInfo{orderId=" + orderId + ", amount=" + orderAmount + ", sign=" + sign + "}";
	}
}
