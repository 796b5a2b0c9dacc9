/*
 * On click, shows the progress dialog and then calls the fragment's onMergeClick, so the spinner
 * is up before that call runs.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class ReloadAccountsClickListener implements View.OnClickListener {
    final MultiAccountManagerFragment fragment;

    ReloadAccountsClickListener(MultiAccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showProgressDialog();
        fragment.onMergeClick();
    }
}
