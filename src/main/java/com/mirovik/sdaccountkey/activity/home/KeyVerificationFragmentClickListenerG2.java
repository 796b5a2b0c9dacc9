package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class KeyVerificationFragmentClickListenerG2
    implements android.view.View.OnClickListener
{

    /**
     * Routes clicks to onThirdButtonClick, the same target as ClickListenerG.
     */
    KeyVerificationFragmentClickListenerG2(KeyVerificationFragment_ keyverificationfragment_)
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
