// Stand-in for the OPPO game centre's callback (the real SDK can't be had).
package com.nearme.gamecenter.open.api;

public interface ApiCallback {
	void onFailure(String content, int code);

	void onSuccess(String content, int code);
}
