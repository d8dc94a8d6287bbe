// Stand-in for Tencent MSDK's app settings (the real SDK can't be had).
package com.tencent.msdk.api;

public class MsdkBaseInfo {
	public String qqAppId;
	public String qqAppKey;
	public String offerId;
}
