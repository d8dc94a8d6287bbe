// Stand-in for the SYZJ pay SDK's listener (the real SDK can't be had).
package com.sjwyx.app.paysdk.event;

import android.os.Bundle;

public interface CallbackListener {
	void onSucc(Bundle bundle);

	void onFail(Bundle bundle);

	void onError(Bundle bundle);
}
