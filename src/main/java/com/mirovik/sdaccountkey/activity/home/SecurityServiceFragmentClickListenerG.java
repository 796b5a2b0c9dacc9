/*
 * Click listener that ignores the clicked view and forwards every click to onThirdButtonClick on
 * the SecurityServiceFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class SecurityServiceFragmentClickListenerG
    implements android.view.View.OnClickListener
{

    SecurityServiceFragmentClickListenerG(SecurityServiceFragment_ securityservicefragment_)
    {
        fragment = securityservicefragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onThirdButtonClick();
    }

    final SecurityServiceFragment_ fragment;
}
