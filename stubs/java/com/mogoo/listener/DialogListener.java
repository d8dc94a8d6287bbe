// Stand-in for the Mogoo SDK's login dialog listener (the real SDK can't be had).
package com.mogoo.listener;

import android.os.Bundle;

import com.mogoo.error.DialogError;
import com.mogoo.error.MogooError;

public interface DialogListener {
	void onCannel();

	void onComplete(Bundle bundle);

	void onError(DialogError error);

	void onMogooError(MogooError error);
}
