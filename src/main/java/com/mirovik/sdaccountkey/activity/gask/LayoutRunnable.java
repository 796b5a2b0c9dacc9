/*
 * Initialises the touch layout with the slide callback, passing !alreadyShown as its flag, then
 * focuses the comment box once if asked.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.widget.RelativeLayout;

class LayoutRunnable implements Runnable {

    final MessageDetail detail;
    final RelativeLayout layout;

    LayoutRunnable(MessageDetail detail, RelativeLayout layout) {
        this.detail = detail;
        this.layout = layout;
    }

    @Override
    public void run() {
        detail.touchLayout.init(layout, detail.slideCallback, !detail.alreadyShown);
        if (detail.showInputKey) {
            detail.commentEditText.requestFocus();
            // showInputKey is reset so focus is requested only on the first run.
            detail.showInputKey = false;
        }
    }
}
