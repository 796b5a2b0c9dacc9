/*
 * Dialog button handler that closes the dialog and ends the activity, passing the stored code and
 * description back with an empty ticket.
 */
package com.mirovik.sdaccountkey.activity.openapi;

import android.view.View;

class CancelLoginClickListener implements View.OnClickListener {

    final GetSndaTicketActivity activity;
    /**
     * Code and description of the failed login, copied from the result that raised the dialog.
     */
    final int code;
    final String desc;

    CancelLoginClickListener(GetSndaTicketActivity activity, int code, String desc) {
        this.activity = activity;
        this.code = code;
        this.desc = desc;
    }

    @Override
    public void onClick(View v) {
        activity.hideDialog();
        activity.finishCallback(code, desc, "", activity.pid);
    }
}
