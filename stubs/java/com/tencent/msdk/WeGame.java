// Stand-in for Tencent MSDK's platform ids (the real SDK can't be had).
package com.tencent.msdk;

public class WeGame {
	public static final int QQPLATID = 2;
}
