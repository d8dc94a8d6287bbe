/*
 * Dialog cancel listener that cancels its UcLoginVerifyTask with interruption, so dismissing the
 * verification progress dialog stops the pending verification.
 */
package cn.draritro.commonsdk.impl;

import android.content.DialogInterface;

class UcVerifyCancelListener implements DialogInterface.OnCancelListener {

    final UcLoginVerifyTask task;

    UcVerifyCancelListener(UcLoginVerifyTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(true);
    }
}
