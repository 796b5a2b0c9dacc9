/*
 * Click listener that ignores the clicked view and forwards every click to onSecondButtonClick on
 * the HomeAccountNewFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class HomeAccountNewFragmentClickListenerF
    implements android.view.View.OnClickListener
{

    HomeAccountNewFragmentClickListenerF(HomeAccountNewFragment_ homeaccountnewfragment_)
    {
        fragment = homeaccountnewfragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onSecondButtonClick();
    }

    final HomeAccountNewFragment_ fragment;
}
