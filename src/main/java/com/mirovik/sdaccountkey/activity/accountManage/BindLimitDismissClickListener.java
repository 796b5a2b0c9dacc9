package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

/**
 * Closes the phone binding-limit dialog (from checkBindLimit) through hideDialog, unlike the
 * listeners that call hideDialogNow.
 */
class BindLimitDismissClickListener implements View.OnClickListener {

    final TXZAccountBaseActivity activity;

    BindLimitDismissClickListener(TXZAccountBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideDialog();
    }
}
