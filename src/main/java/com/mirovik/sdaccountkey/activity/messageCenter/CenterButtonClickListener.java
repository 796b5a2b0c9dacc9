/*
 * Forwards clicks on the center selector icon to the activity's onFilterClick, passing the clicked
 * view along unchanged.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.view.View;

class CenterButtonClickListener implements View.OnClickListener {

    final MsgCenterActivity_ activity;

    CenterButtonClickListener(MsgCenterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onFilterClick(v);
    }
}
