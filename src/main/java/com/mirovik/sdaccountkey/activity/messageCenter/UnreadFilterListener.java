/*
 * Sends a tracking event for the unread-message filter, then switches the message center list to
 * filter 1.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;

class UnreadFilterListener implements View.OnClickListener {

    final MsgCenterActivity activity;

    UnreadFilterListener(MsgCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AkApplication.getAccountStore().sendEvent("消息", "筛选未读消息");
        activity.switchFilter(1);
    }
}
