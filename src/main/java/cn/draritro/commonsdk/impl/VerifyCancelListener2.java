package cn.draritro.commonsdk.impl;

import android.content.DialogInterface;

/**
 * Cancelling the verify dialog cancels the running task, interrupting it if needed.
 */
class VerifyCancelListener2 implements DialogInterface.OnCancelListener {

    final LoginVerifyTask2 task;

    VerifyCancelListener2(LoginVerifyTask2 task) {
        super();
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(true);
    }
}
