/*
 * Toggles select-all in the message center when the select-all icon is clicked, the same as the
 * header text.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.view.View;

class SelectAllIconListener implements View.OnClickListener {

    final MsgCenterActivity_ activity;

    SelectAllIconListener(MsgCenterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleSelectAll();
    }
}
