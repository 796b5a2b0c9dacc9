/*
 * Click listener that ignores the clicked view and forwards every click to onFirstButtonClick on
 * the SecurityServiceFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class SecurityServiceFragmentClickListenerE
    implements android.view.View.OnClickListener
{

    SecurityServiceFragmentClickListenerE(SecurityServiceFragment_ securityservicefragment_)
    {
        fragment = securityservicefragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onFirstButtonClick();
    }

    final SecurityServiceFragment_ fragment;
}
