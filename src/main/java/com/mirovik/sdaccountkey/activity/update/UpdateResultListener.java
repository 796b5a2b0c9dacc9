/*
 * Turns an update-check result into UI. It records the check time, then uses the two codes in
 * UpdateInfo to show a no-update notice, show an optional-update dialog, or start the download at
 * once. Each non-null result then hides the progress dialog and clears UpdateManager.task, so
 * checkUpdate can start a new check. A null result changes nothing.
 */
package com.mirovik.sdaccountkey.activity.update;

import android.util.Log;
import android.widget.Toast;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.versioncheck.UpdateListener;

import java.net.MalformedURLException;
import java.net.URL;

class UpdateResultListener implements UpdateListener {

    final UpdateManager owner;

    UpdateResultListener(UpdateManager m) {
        owner = m;
    }

    @Override
    public void onUpdateInfo(UpdateInfo updateInfo) {
        if (updateInfo != null) {
            CommonUtils.saveMainUpdateTime();
            int type = updateInfo.getVersionCode();
            if (CommonUtils.isDebugEnabled())
                Log.d(UpdateManager.TAG, (new StringBuilder()).append("callback, type:").append(type).toString());
            // A getVersionCode of 0 leads to the action chosen by getTargetVersionCode, and any
            // other value shows the failure dialog. Target codes other than 0, 1 and 2 show no
            // dialog.
            if (type == 0) {
                switch (updateInfo.getTargetVersionCode()) {
                case 0:
                    owner.dialog.showOneBtnDialog("提示",
                            owner.activity.getResources().getString(R.string.update_nonead),
                            new UpdateOkClick(this));
                    break;

                case 1:
                    owner.dialog.showSimpleContentDialog("更新提示",
                            updateInfo.getTitle() + "\n" + updateInfo.getDescription(),
                            new UpdateRetryClick(this, updateInfo),
                            new UpdateCloseClick(this));
                    break;

                case 2:
                    // The task takes its file name from getDownloadUrl and fetches from a URL
                    // built from getChangeLog. Setting cleanupOnCancel makes its cancel button
                    // also close all activities.
                    ApkDownloadTask dwTask = new ApkDownloadTask(owner.activity, updateInfo.getDownloadUrl());
                    dwTask.cleanupOnCancel = true;
                    try {
                        dwTask.execute(new URL[] {
                            new URL(updateInfo.getChangeLog())
                        });
                    } catch (MalformedURLException e) {
                        String err = owner.activity.getString(R.string.update_exception_fail);
                        dwTask.cancel(true);
                        Toast.makeText(owner.activity, err, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            } else {
                owner.dialog.showOneBtnDialog("提示",
                        owner.activity.getResources().getString(R.string.update_fail),
                        new UpdateExitClick(this));
            }
            // This runs after every branch, including the start of a download, and clearing task
            // lets checkUpdate begin another check.
            owner.dialog.hideProgressDialog();
            owner.task = null;
        }
    }

}
