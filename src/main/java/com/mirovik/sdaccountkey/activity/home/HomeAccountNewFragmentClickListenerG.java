/*
 * Click listener that ignores the clicked view and forwards every click to onThirdButtonClick on
 * the HomeAccountNewFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class HomeAccountNewFragmentClickListenerG
    implements android.view.View.OnClickListener
{

    HomeAccountNewFragmentClickListenerG(HomeAccountNewFragment_ homeaccountnewfragment_)
    {
        fragment = homeaccountnewfragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onThirdButtonClick();
    }

    final HomeAccountNewFragment_ fragment;
}
