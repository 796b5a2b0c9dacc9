/*
 * Only logs when the download progress dialog is cancelled; stopping the download is left to
 * DownloadCancelClick.
 */
package com.mirovik.sdaccountkey.activity.update;

import android.content.DialogInterface;
import android.util.Log;

class DownloadCancelListener implements android.content.DialogInterface.OnCancelListener {

    final ApkDownloadTask owner;

    DownloadCancelListener(ApkDownloadTask t) {
        owner = t;
    }

    public void onCancel(DialogInterface dialogInterface) {
        Log.d(ApkDownloadTask.TAG, "progress dialog on cancel listener trigged.");
    }

}
