/*
 * On click, opens the help page through GaskHelper with the main activity as context; the clicked
 * view is not used.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class ShareDialogClickListener
        implements android.view.View.OnClickListener {

    final GaskMainActivity activity;

    ShareDialogClickListener(final GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GaskHelper.openHelpPage(this.activity);
    }

}
