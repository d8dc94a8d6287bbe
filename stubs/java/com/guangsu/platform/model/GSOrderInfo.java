// Stand-in for the Guangsu platform's order (the real SDK can't be had).
package com.guangsu.platform.model;

public class GSOrderInfo {
	private String money;
	private String orderNo;
	public String custom1;

	public void setMoney(String money) { this.money = money; }
	public String getMoney() { return money; }
	public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
	public String getOrderNo() { return orderNo; }
	public void setCustom1(String custom1) { this.custom1 = custom1; }
	public void setCustom2(String custom2) { }
	public void setCustom3(String custom3) { }
}
