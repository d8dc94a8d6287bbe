// Stand-in for Tencent MSDK's login platforms (the real SDK can't be had).
package com.tencent.msdk.consts;

public enum EPlatform {
	ePlatform_QQ
}
