/*
 * Hides the fragment's progress dialog on any click of the view this listener is attached to.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class ProgressDismissClickListener
    implements android.view.View.OnClickListener
{

    ProgressDismissClickListener(BaseFragment basefragment)
    {
        fragment = basefragment;
    }

    public void onClick(View view)
    {
        fragment.hideProgressDialog();
    }

    final BaseFragment fragment;
}
