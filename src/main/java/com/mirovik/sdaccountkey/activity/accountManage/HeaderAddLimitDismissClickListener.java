package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

/**
 * Closes the fragment's account-limit dialog (from the header add button) and does nothing else.
 */
class HeaderAddLimitDismissClickListener implements View.OnClickListener {
    final MultiAccountManagerFragment fragment;

    HeaderAddLimitDismissClickListener(MultiAccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideDialog();
    }
}
