// Stand-in for Tencent MSDK's callback result (the real SDK can't be had).
package com.tencent.msdk.api;

public class CallbackRet {
	public int flag;
	public String desc;
	public int platform;
}
