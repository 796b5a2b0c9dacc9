package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class KeyVerificationFragmentStatusClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Set on the status figure (statusLayout). Routes clicks to onThirdButtonClick, the same
     * target as ClickListenerG on the tip text.
     */
    KeyVerificationFragmentStatusClickListener(KeyVerificationFragment_ keyverificationfragment_)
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
