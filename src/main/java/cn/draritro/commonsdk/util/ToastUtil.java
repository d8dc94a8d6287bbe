package cn.draritro.commonsdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 说明:提示; shown on the main thread whatever thread asks.
 */
public class ToastUtil {
	public static void show(final Context context, final String msg) {
		// Posted to the main looper, so worker threads can call this. The context is held until
		// the toast runs.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
