/*
 * Click handler that closes the activity's current dialog at once through hideDialogNow, with no
 * further action.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class DismissDialogNowClickListener implements View.OnClickListener {

    final TXZAccountBaseActivity activity;

    DismissDialogNowClickListener(TXZAccountBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideDialogNow();
    }
}
