/*
 * Click listener that ignores the clicked view and forwards every click to onFirstButtonClick on
 * the HomeAccountNewFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class HomeAccountNewFragmentClickListenerE
    implements android.view.View.OnClickListener
{

    HomeAccountNewFragmentClickListenerE(HomeAccountNewFragment_ homeaccountnewfragment_)
    {
        fragment = homeaccountnewfragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onFirstButtonClick();
    }

    final HomeAccountNewFragment_ fragment;
}
