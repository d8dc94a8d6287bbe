// Stand-in for the Tianwan (TM game) SDK's payment (the real SDK can't be had).
package com.tmgame.bean;

public class PayerInfo {
	public int serverId;
	public String subject;
	public String unit;
	public String cpInfos;
	public String body;
	public int amount;
	public int times;

	public void setServerId(int v) { serverId = v; }
	public void setSubject(String v) { subject = v; }
	public void setUnit(String v) { unit = v; }
	public void setCpInfos(String v) { cpInfos = v; }
	public void setBody(String v) { body = v; }
	public void setAmount(int v) { amount = v; }
	public void setTimes(int v) { times = v; }
}
