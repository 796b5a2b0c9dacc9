/*
 * Button of the download-failed dialog. It discards the saved resume data, sends message 2 to the
 * task's handler when one is set, and calls cancel on the task.
 */
package com.mirovik.sdaccountkey.activity.update;

import android.content.DialogInterface;
import android.util.Log;

class DownloadFailClick implements android.content.DialogInterface.OnClickListener {

    final ApkDownloadTask owner;

    DownloadFailClick(ApkDownloadTask t) {
        owner = t;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        if (owner.resumeInfo != null)
            owner.resumeInfo.discard();
        Log.d(ApkDownloadTask.TAG, "updtate fail click");
        if (owner.handler != null)
            owner.handler.obtainMessage(2).sendToTarget();
        owner.cancel(true);
    }

}
