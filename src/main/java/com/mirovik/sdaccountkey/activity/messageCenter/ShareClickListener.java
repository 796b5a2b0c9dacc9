/*
 * Sends clicks on the cancel text to toggleEditMode with the clicked view, the same action the
 * edit icon triggers.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final MsgCenterActivity_ activity;

    ShareClickListener(MsgCenterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleEditMode(v);
    }
}
