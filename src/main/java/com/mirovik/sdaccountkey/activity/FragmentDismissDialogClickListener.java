/*
 * Click handler that closes the fragment's dialog at once and, when built with finishOnClick true,
 * also finishes the activity hosting the fragment.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class FragmentDismissDialogClickListener implements android.view.View.OnClickListener {

    final BaseFragment fragment;
    final boolean finishActivity;

    FragmentDismissDialogClickListener(BaseFragment basefragment, boolean finishOnClick)
    {
        fragment = basefragment;
        finishActivity = finishOnClick;
    }

    @Override
    public void onClick(View view)
    {
        fragment.hideDialogNow();
        // The activity is finished only after hideDialogNow has run, so the dialog is closed
        // first.
        if (finishActivity)
        {
            fragment.getActivity().finish();
        }
    }
}
