/*
 * On click, shows the fragment's progress dialog and then calls startCreateAccount, so the spinner
 * is up before that call runs.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class AddAccountClickListener implements View.OnClickListener {
    final MultiAccountManagerFragment fragment;

    AddAccountClickListener(MultiAccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showProgressDialog();
        fragment.startCreateAccount();
    }
}
