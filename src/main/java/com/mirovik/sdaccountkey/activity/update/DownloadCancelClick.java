/*
 * Cancel button of the download progress dialog. It closes all activities when cleanupOnCancel is
 * set, discards resume data, dismisses the dialog, cancels the task, and sends message 2 if the
 * task has a handler.
 */
package com.mirovik.sdaccountkey.activity.update;

import android.content.DialogInterface;

import com.mirovik.sdaccountkey.AkApplication;

class DownloadCancelClick implements android.content.DialogInterface.OnClickListener {

    final ApkDownloadTask owner;

    DownloadCancelClick(ApkDownloadTask t) {
        owner = t;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        if (owner.cleanupOnCancel)
            AkApplication.finishAllActivities(owner.context);
        if (owner.resumeInfo != null)
            owner.resumeInfo.discard();
        owner.progressDialog.dismiss();
        owner.cancel(true);
        if (owner.handler != null)
            owner.handler.obtainMessage(2).sendToTarget();
    }

}
