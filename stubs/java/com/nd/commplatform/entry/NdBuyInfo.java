// Stand-in for the 91 platform's purchase (the real SDK can't be had).
package com.nd.commplatform.entry;

public class NdBuyInfo {
	public String productId;
	public String productName;
	public double productPrice;
	public int count;
	public String payDescription;
	public String serial;

	public void setProductId(String v) { productId = v; }
	public void setProductName(String v) { productName = v; }
	public void setProductPrice(double v) { productPrice = v; }
	public void setCount(int v) { count = v; }
	public void setPayDescription(String v) { payDescription = v; }
	public void setSerial(String v) { serial = v; }
}
