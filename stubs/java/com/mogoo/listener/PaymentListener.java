// Stand-in for the Mogoo SDK's payment listener (the real SDK can't be had).
package com.mogoo.listener;

import android.os.Bundle;

import com.mogoo.error.MogooError;

public interface PaymentListener {
	void onComplete(Bundle bundle);

	void onError(Error error);

	void onMogooError(MogooError error);
}
