/*
 * Routes clicks on the delete button to the activity's deleteSelected, ignoring which view was
 * clicked.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final MsgCenterActivity_ activity;

    DeleteClickListener(MsgCenterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteSelected();
    }
}
