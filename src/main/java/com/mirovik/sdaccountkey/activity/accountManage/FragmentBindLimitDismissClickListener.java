package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

/**
 * Closes the fragment's phone binding-limit dialog (from checkBindLimit) and does nothing else.
 */
class FragmentBindLimitDismissClickListener implements View.OnClickListener {
    final MultiAccountManagerFragment fragment;

    FragmentBindLimitDismissClickListener(MultiAccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideDialog();
    }
}
