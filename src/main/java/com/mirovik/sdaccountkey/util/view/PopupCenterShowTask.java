/*
 * When run, shows the popup at the centre of the window that holds the anchor, with no offset. An
 * exception from showAtLocation is caught and logged under DialogUtil.TAG, so it does not reach
 * the caller.
 */
package com.mirovik.sdaccountkey.util.view;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

final class PopupCenterShowTask implements Runnable {

    final PopupWindow popup;

    final View anchor;

    PopupCenterShowTask(PopupWindow popup, View anchor) {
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
