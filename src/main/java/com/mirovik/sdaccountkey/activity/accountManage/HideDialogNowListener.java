/*
 * Click handler that only calls hideDialogNow on the activity, closing the current dialog
 * immediately.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class HideDialogNowListener implements View.OnClickListener {

    final TXZAccountBaseActivity activity;

    HideDialogNowListener(TXZAccountBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideDialogNow();
    }
}
