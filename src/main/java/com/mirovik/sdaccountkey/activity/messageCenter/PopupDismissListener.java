/*
 * When the filter popup closes, hides the activity's shadow image and resets the center selector
 * icon's background to v5_icon_down.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.view.View;
import android.widget.PopupWindow;

import com.dloiajdoiefr.wiuqw.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final MsgCenterActivity activity;


    PopupDismissListener(MsgCenterActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onDismiss() {

        activity.selectmsgBg.setVisibility(View.GONE);
        activity.selectIcon.setBackgroundResource(R.drawable.v5_icon_down);
    }
}
