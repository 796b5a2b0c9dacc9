/*
 * Lets the select-all header text toggle selection too, calling the same toggleSelectAll as the
 * icon listener.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.view.View;

class SelectAllTextListener implements View.OnClickListener{

    final MsgCenterActivity_ activity;

    SelectAllTextListener(MsgCenterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleSelectAll();
    }
}
