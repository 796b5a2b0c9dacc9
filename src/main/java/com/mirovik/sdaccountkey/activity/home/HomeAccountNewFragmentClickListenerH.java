/*
 * Click listener that ignores the clicked view and forwards every click to onFourthButtonClick on
 * the HomeAccountNewFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class HomeAccountNewFragmentClickListenerH
    implements android.view.View.OnClickListener
{

    HomeAccountNewFragmentClickListenerH(HomeAccountNewFragment_ homeaccountnewfragment_)
    {
        fragment = homeaccountnewfragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onFourthButtonClick();
    }

    final HomeAccountNewFragment_ fragment;
}
