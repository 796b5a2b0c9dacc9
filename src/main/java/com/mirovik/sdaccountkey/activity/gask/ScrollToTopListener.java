/*
 * Jumps the reply list back to its first row when the bound view is clicked.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class ScrollToTopListener implements View.OnClickListener {

    final MessageDetail detail;

    ScrollToTopListener(MessageDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        detail.listView.setSelection(0);
    }
}
