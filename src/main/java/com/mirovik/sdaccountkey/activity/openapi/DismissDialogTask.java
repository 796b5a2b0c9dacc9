/*
 * Runnable for the UI thread that dismisses the activity's progress dialog if it is showing. It
 * then clears the field, so the next show creates a fresh dialog.
 */
package com.mirovik.sdaccountkey.activity.openapi;

class DismissDialogTask implements Runnable {
    final GetTicketActivity activity;

    DismissDialogTask(GetTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if ((activity.progressDialog != null) && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.progressDialog = null;
    }
}
