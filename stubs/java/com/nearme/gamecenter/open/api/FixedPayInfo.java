// Stand-in for the OPPO game centre's fixed-price payment (the real SDK can't be had).
package com.nearme.gamecenter.open.api;

public class FixedPayInfo {
	public final String orderId;
	public final String attach;
	public final int amount;
	public String productDesc;
	public String productName;
	public String callbackUrl;
	public int goodsCount;

	public FixedPayInfo(String orderId, String attach, int amount) {
		this.orderId = orderId;
		this.attach = attach;
		this.amount = amount;
	}

	public void setProductDesc(String v) { productDesc = v; }
	public void setProductName(String v) { productName = v; }
	public void setCallbackUrl(String v) { callbackUrl = v; }
	public void setGoodsCount(int v) { goodsCount = v; }
}
