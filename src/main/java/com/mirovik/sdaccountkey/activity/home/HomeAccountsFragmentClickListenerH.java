/*
 * Click listener that ignores the clicked view and forwards every click to onFourthTabClick on the
 * HomeAccountsFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class HomeAccountsFragmentClickListenerH
    implements android.view.View.OnClickListener
{

    HomeAccountsFragmentClickListenerH(HomeAccountsFragment_ homeaccountsfragment_)
    {
        fragment = homeaccountsfragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onFourthTabClick();
    }

    final HomeAccountsFragment_ fragment;
}
