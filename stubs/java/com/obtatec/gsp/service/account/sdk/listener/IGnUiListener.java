// Stand-in for the Gionee (Amigo) account listener (the real SDK can't be had).
package com.obtatec.gsp.service.account.sdk.listener;

import org.json.JSONObject;

public interface IGnUiListener {
	void onCancel();

	void onComplete(JSONObject result);

	void onError(Exception error);
}
