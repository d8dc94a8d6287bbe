/*
 * Cancels the LoginVerifyTask, with interruption, when its progress dialog is cancelled, so that
 * task's onPostExecute never runs.
 */
package cn.draritro.commonsdk.impl;

import android.content.DialogInterface;

class VerifyCancelListener implements DialogInterface.OnCancelListener{
	final LoginVerifyTask task;
	VerifyCancelListener(LoginVerifyTask task){
		this.task = task;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(true);
	}
}
