/*
 * UI-thread task that creates the activity's progress dialog on first use and shows it with the
 * given message.
 */
package com.mirovik.sdaccountkey.activity.openapi;

import android.app.ProgressDialog;

class ShowDialogTask implements Runnable {

    final GetTicketActivity activity;
    final String message;

    ShowDialogTask(GetTicketActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (activity.progressDialog == null) {
            activity.progressDialog = new ProgressDialog(activity);
        }

        // If the dialog is already showing, the new message is not applied.
        if (!activity.progressDialog.isShowing()) {
            activity.progressDialog.setMessage(message);
            activity.progressDialog.show();
        }
    }
}
