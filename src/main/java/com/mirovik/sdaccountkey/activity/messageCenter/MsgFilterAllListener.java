/*
 * Switches the message center to filter 0 on click, without the tracking event that the read and
 * unread filters send.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.view.View;

class MsgFilterAllListener implements View.OnClickListener {

    final MsgCenterActivity activity;

    MsgFilterAllListener(MsgCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchFilter(0);
    }
}
