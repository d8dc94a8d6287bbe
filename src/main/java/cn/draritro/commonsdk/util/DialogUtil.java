/*
 * Shows an indeterminate, cancellable progress dialog and returns it so the caller can dismiss it
 * later; cancelling runs the given listener.
 */
package cn.draritro.commonsdk.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 说明:等待框, cancellable through the given listener.
 */
public class DialogUtil {
	public static ProgressDialog showProgressDialog(Context context, String title, String msg,
			DialogInterface.OnCancelListener listener) {
		return ProgressDialog.show(context, title, msg, true, true, listener);
	}
}
