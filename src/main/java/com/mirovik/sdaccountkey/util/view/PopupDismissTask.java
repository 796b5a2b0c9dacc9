/*
 * Dismisses the popup only if it is non-null and currently showing, and swallows any exception
 * from dismiss. Running it again after the popup has closed does nothing.
 */
package com.mirovik.sdaccountkey.util.view;

import android.widget.PopupWindow;

final class PopupDismissTask implements Runnable {

    final PopupWindow popup;

    PopupDismissTask(PopupWindow popup) {
        this.popup = popup;
    }

    public void run() {
        if (popup != null && popup.isShowing()) {
            try {
                popup.dismiss();
            } catch (Exception e) {
                // ignore
                return;
            }
        }
    }

}
