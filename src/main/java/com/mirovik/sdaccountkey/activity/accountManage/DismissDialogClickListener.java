/*
 * Click listener that only closes the fragment's current dialog through hideDialog; it holds no
 * state of its own.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final MultiAccountManagerFragment fragment;

    DismissDialogClickListener(MultiAccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideDialog();
    }
}
