/*
 * Forwards clicks on the edit icon to the message center activity's toggleEditMode, passing along
 * the clicked view.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.view.View;

class ActionBarClickListener implements View.OnClickListener{

    final MsgCenterActivity_ activity;

    ActionBarClickListener(MsgCenterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleEditMode(v);
    }
}
