/*
 * Click handler that calls the fragment's hideDialog, where the dismiss listener calls
 * hideDialogNow.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class FragmentHideDialogClickListener implements android.view.View.OnClickListener {

    final BaseFragment fragment;

    FragmentHideDialogClickListener(BaseFragment basefragment)
    {
        fragment = basefragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.hideDialog();
    }
}
