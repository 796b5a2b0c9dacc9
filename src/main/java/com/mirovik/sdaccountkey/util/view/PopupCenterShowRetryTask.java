/*
 * A Runnable that shows the given PopupWindow centred in the anchor view's window with zero
 * offsets. Any exception from showAtLocation is logged under DialogUtil.TAG and not rethrown, so
 * the thread running it carries on.
 */
package com.mirovik.sdaccountkey.util.view;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

final class PopupCenterShowRetryTask implements Runnable {

    final PopupWindow popup;

    final View anchor;

    PopupCenterShowRetryTask(PopupWindow popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
    }

    public void run() {
        try {
            popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Log.e(DialogUtil.TAG, " popup windows showAtLocation exception: ",
                    e);
        }
    }

}
