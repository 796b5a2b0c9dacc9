package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

/**
 * Closes the dialog through hideDialog, unlike the listeners that call hideDialogNow.
 */
class DismissDialogClickListener5 implements View.OnClickListener {

    final TXZAccountBaseActivity activity;

    DismissDialogClickListener5(TXZAccountBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideDialog();
    }
}
