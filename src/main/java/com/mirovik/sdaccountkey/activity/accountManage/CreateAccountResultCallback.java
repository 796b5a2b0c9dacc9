/*
 * Starts CreateNewAccountActivity_ from the fragment's activity, but only when the dialog is
 * confirmed with its checkbox ticked; any other answer does nothing.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.activity.common.DialogActionCallback;

class CreateAccountResultCallback implements DialogActionCallback {
    final MultiAccountManagerFragment fragment;

    CreateAccountResultCallback(MultiAccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(boolean confirm, boolean checkChecked) {
        if (confirm) {
            if (checkChecked) {
                CreateNewAccountActivity_.builder(fragment.getActivity()).start();
            }
        }
    }
}
