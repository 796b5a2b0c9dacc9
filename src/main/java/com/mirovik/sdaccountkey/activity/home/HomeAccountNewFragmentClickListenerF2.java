package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

/**
 * Routes clicks to onSecondButtonClick, the same target as ClickListenerF.
 */
class HomeAccountNewFragmentClickListenerF2
    implements android.view.View.OnClickListener
{

    HomeAccountNewFragmentClickListenerF2(HomeAccountNewFragment_ homeaccountnewfragment_)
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
