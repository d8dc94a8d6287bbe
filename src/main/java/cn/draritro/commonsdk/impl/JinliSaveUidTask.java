package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

/**
 * Worker task that stores the uid on the server under the "jinli" tag.
 */
class JinliSaveUidTask implements Runnable {
	private final CommonSdkImplJinli outer;
	final String uid;

	JinliSaveUidTask(CommonSdkImplJinli commonSdkImplJinli, String uid) {
		outer = commonSdkImplJinli;
		this.uid = uid;
	}

	@Override
	public void run() {
		Looper.prepare();
		ServerApi instance = ServerApi.getInstance(this.outer.mActivity);
		instance.reportLogin(uid, "jinli");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
