// Stand-in for the UUcun passport SDK's signed-in user (the real SDK can't be had).
package com.uucun.android.passport.openApi;

public class PassportUser {
	public final String uuptid;
	public final String nickName;

	PassportUser(String uuptid) {
		this.uuptid = uuptid;
		this.nickName = uuptid;
	}
}
