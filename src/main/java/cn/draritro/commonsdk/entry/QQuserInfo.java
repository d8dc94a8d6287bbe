/*
 * Public fields holding the QQ login values.
 */
package cn.draritro.commonsdk.entry;

/**
 * 说明:QQ login result
 */
public class QQuserInfo {
	public String accessToken;
	public String uid;
	public String payToken;
	public String pf;
	public String pkey;
	public String openid;
}
