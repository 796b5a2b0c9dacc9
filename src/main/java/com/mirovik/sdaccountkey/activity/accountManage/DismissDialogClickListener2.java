package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

/**
 * Closes the fragment's current dialog and does nothing else.
 */
class DismissDialogClickListener2 implements View.OnClickListener {
    final MultiAccountManagerFragment fragment;

    DismissDialogClickListener2(MultiAccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideDialog();
    }
}
