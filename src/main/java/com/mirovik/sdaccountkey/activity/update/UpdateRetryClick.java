/*
 * Update button of the optional-update dialog. It starts an ApkDownloadTask named from
 * getDownloadUrl that downloads from a URL built from getChangeLog. Unlike the forced path in
 * UpdateResultListener, it leaves cleanupOnCancel false, so cancelling the download keeps the
 * activities open. A malformed URL is logged and reported in a toast, then the dialog is hidden
 * and the activity finishes if finishOnDone is set.
 */
package com.mirovik.sdaccountkey.activity.update;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dloiajdoiefr.wiuqw.R;

import java.net.MalformedURLException;
import java.net.URL;

class UpdateRetryClick implements android.view.View.OnClickListener {

    final UpdateResultListener owner;
    final UpdateInfo updateInfo;

    UpdateRetryClick(UpdateResultListener r, UpdateInfo u) {
        owner = r;
        updateInfo = u;
    }

    public void onClick(View view) {
        ApkDownloadTask dwTask = new ApkDownloadTask(owner.owner.activity, updateInfo.getDownloadUrl());
        try {
            Log.d(UpdateManager.TAG, "checkForUpdate");
            dwTask.execute(new URL[] {
                new URL(updateInfo.getChangeLog())
            });
        } catch (MalformedURLException e) {
            Log.d(UpdateManager.TAG, "downloadFileFromURL  MalformedURLException 1");
            String err = owner.owner.activity.getString(R.string.update_exception_fail);
            dwTask.cancel(true);
            Toast.makeText(owner.owner.activity, err, Toast.LENGTH_SHORT).show();
            owner.owner.hideDialogAndFinish();
        }
    }

}
