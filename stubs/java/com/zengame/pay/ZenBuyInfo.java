// Stand-in for the Zen game platform's purchase (the real SDK can't be had).
package com.zengame.pay;

public class ZenBuyInfo {
	public int count;
	public String payDescription;
	public int productId;
	public String productName;
	public double productPrice;
	public double productOrginalPrice;

	public void setCount(int v) { count = v; }
	public void setPayDescription(String v) { payDescription = v; }
	public void setProductId(int v) { productId = v; }
	public void setProductName(String v) { productName = v; }
	public void setProductPrice(double v) { productPrice = v; }
	public void setProductOrginalPrice(double v) { productOrginalPrice = v; }
}
