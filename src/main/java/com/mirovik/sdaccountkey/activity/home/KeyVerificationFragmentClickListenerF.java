/*
 * Click listener that ignores the clicked view and forwards every click to onSecondButtonClick on
 * the KeyVerificationFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class KeyVerificationFragmentClickListenerF
    implements android.view.View.OnClickListener
{

    KeyVerificationFragmentClickListenerF(KeyVerificationFragment_ keyverificationfragment_)
    {
        fragment = keyverificationfragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onSecondButtonClick();
    }

    final KeyVerificationFragment_ fragment;
}
