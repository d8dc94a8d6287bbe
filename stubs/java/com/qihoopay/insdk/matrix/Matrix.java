// Stand-in for the 360 SDK's entry point (the real SDK can't be had): invokeActivity starts the
// stand-in ContainerActivity, which answers the callback; execute answers without a screen.
package com.qihoopay.insdk.matrix;

import android.app.Activity;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;

import standin.StandIn;

public class Matrix {
	public static boolean initialised;
	public static Intent lastIntent;

	public static void init(Activity activity, boolean landscape, IDispatcherCallback callback) {
		initialised = true;
	}

	public static void invokeActivity(Activity activity, Intent intent, IDispatcherCallback callback) {
		lastIntent = intent;
		ContainerActivity.pending = callback;
		activity.startActivity(intent);
	}

	public static void execute(Activity activity, final Intent intent, final IDispatcherCallback callback) {
		lastIntent = intent;
		StandIn.answer(new Runnable() {
			@Override
			public void run() {
				callback.onFinished(ContainerActivity.answerFor(intent));
			}
		});
	}

	public static void destroy(Activity activity) {
		initialised = false;
	}
}
