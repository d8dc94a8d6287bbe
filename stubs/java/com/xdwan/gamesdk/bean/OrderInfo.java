// Stand-in for the Youle (xdwan) SDK's paid order (the real SDK can't be had).
package com.xdwan.gamesdk.bean;

public class OrderInfo {
	private final String orderId;
	private final String orderAmount;

	public OrderInfo(String orderId, String orderAmount) {
		this.orderId = orderId;
		this.orderAmount = orderAmount;
	}

	public String getOrderId() { return orderId; }
	public String getOrderAmount() { return orderAmount; }
	public String getPayWayName() { return "standin"; }
}
