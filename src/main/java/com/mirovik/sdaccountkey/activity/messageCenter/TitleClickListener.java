/*
 * Routes title clicks to onFilterClick with the clicked view, as the center icon listener does.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.view.View;

class TitleClickListener implements View.OnClickListener{

    final MsgCenterActivity_ activity;

    TitleClickListener(MsgCenterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onFilterClick(v);
    }
}
