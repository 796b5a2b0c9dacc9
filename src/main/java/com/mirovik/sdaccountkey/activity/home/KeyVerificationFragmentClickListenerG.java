/*
 * Click listener that ignores the clicked view and forwards every click to onThirdButtonClick on
 * the KeyVerificationFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class KeyVerificationFragmentClickListenerG
    implements android.view.View.OnClickListener
{

    KeyVerificationFragmentClickListenerG(KeyVerificationFragment_ keyverificationfragment_)
    {
        fragment = keyverificationfragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onThirdButtonClick();
    }

    final KeyVerificationFragment_ fragment;
}
