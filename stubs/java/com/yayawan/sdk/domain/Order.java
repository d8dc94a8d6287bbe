// Stand-in for the YayaWan SDK's order (the real SDK can't be had).
package com.yayawan.sdk.domain;

public class Order {
	public long money;
	public String goods;
	public String ext;
	public String orderId;
}
