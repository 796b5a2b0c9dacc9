/*
 * Closes the filter popup when a touch lands outside it and consumes that event; any other touch
 * returns false so it is handled normally.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {

    final MsgCenterActivity activity;

    PopupTouchListener(MsgCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 点击弹窗外部时关闭弹窗
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            activity.filterPopup.dismiss();
            return true;
        }
        return false;
    }
}
