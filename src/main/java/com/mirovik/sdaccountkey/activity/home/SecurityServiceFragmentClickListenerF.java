/*
 * Click listener that ignores the clicked view and forwards every click to onSecondButtonClick on
 * the SecurityServiceFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class SecurityServiceFragmentClickListenerF
    implements android.view.View.OnClickListener
{

    SecurityServiceFragmentClickListenerF(SecurityServiceFragment_ securityservicefragment_)
    {
        fragment = securityservicefragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onSecondButtonClick();
    }

    final SecurityServiceFragment_ fragment;
}
