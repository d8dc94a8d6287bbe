// Stand-in for the YayaWan SDK's update listener (the real SDK can't be had).
package com.yayawan.sdk.callback;

import java.io.File;

public interface YayaWanUpdateCallback {
	void onCancel();

	void onStart();

	void onSuccess(File file);
}
