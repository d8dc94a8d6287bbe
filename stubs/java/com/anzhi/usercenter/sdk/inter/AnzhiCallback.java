// Stand-in for the Anzhi user centre's callback (the real SDK can't be had).
package com.anzhi.usercenter.sdk.inter;

import com.anzhi.usercenter.sdk.item.CPInfo;

public interface AnzhiCallback {
	void onCallback(CPInfo cpInfo, String json);
}
