package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

/**
 * Set on the manage card shown while no account is bound (cardB). Routes clicks to
 * onSecondButtonClick, the same target as ClickListenerF on the other manage card.
 */
class HomeAccountNewFragmentNoAccountManageClickListener
    implements android.view.View.OnClickListener
{

    HomeAccountNewFragmentNoAccountManageClickListener(HomeAccountNewFragment_ homeaccountnewfragment_)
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
