/*
 * Sends a tracking event for the read-message filter, then switches the message center to filter
 * 2.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;

class ReadFilterListener implements View.OnClickListener {

    final MsgCenterActivity activity;

    ReadFilterListener(MsgCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AkApplication.getAccountStore().sendEvent("消息", "筛选已读消息");
        activity.switchFilter(2);
    }
}
