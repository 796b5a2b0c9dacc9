/*
 * Click listener that ignores the clicked view and forwards every click to onFirstButtonClick on
 * the KeyVerificationFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class KeyVerificationFragmentClickListenerE
    implements android.view.View.OnClickListener
{

    KeyVerificationFragmentClickListenerE(KeyVerificationFragment_ keyverificationfragment_)
    {
        fragment = keyverificationfragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onFirstButtonClick();
    }

    final KeyVerificationFragment_ fragment;
}
