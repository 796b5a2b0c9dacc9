/*
 * When run, calls openBindLogin on the fragment; it serves as the ActionCallback form of that
 * step.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

class MergeConfirmCallback implements ActionCallback {
    final MultiAccountManagerFragment fragment;

    MergeConfirmCallback(MultiAccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.openBindLogin();
    }
}
