package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

/**
 * Closes the fragment's account-limit dialog (from onAddAccount) and does nothing else.
 */
class AddAccountLimitDismissClickListener implements View.OnClickListener {
    final MultiAccountManagerFragment fragment;

    AddAccountLimitDismissClickListener(MultiAccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideDialog();
    }
}
