// Stand-in for the Zen game platform's listener (the real SDK can't be had).
package com.zengame.platform.common;

import com.zengame.platform.exception.ZenException;

public interface RequestListener {
	void onComplete(String result);

	void onError(ZenException error);
}
