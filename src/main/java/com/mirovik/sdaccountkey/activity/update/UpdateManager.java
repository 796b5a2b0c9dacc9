/*
 * Starts an update check from a menu and holds the dialog controller and activity that the result
 * handlers act on. checkUpdate shows a wait dialog. While task is null it calls
 * UpdateHelper.checkUpdateFromMenu with a listener that clears task once a result arrives, so task
 * marks a pending check.
 */
package com.mirovik.sdaccountkey.activity.update;

import android.app.Activity;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.DialogController;

public class UpdateManager {

    static String TAG = UpdateManager.class.getSimpleName();
    Activity activity = null;
    DialogController dialog = null;
    ApkDownloadTask task;
    /**
     * When true, closing any result dialog through hideDialogAndFinish also finishes the activity.
     */
    private boolean finishOnDone = false;

    public UpdateManager(DialogController d, Activity a) {
        this(d, a, false);
    }

    public UpdateManager(DialogController d, Activity a, boolean b) {
        activity = null;
        dialog = null;
        dialog = d;
        activity = a;
        finishOnDone = b;
    }

    final void hideDialogAndFinish() {
        dialog.hideDialog();
        if (finishOnDone)
            activity.finish();
    }

    public void checkUpdate() {
        dialog.showDialogLoading(activity.getResources().getString(R.string.ak_wait));
        if (task == null) {
            task = new ApkDownloadTask(activity);
            UpdateHelper.checkUpdateFromMenu(activity, new UpdateResultListener(this));
        }
    }
}
