/*
 * Click listener that ignores the clicked view and forwards every click to onFirstTabClick on the
 * HomeAccountsFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class HomeAccountsFragmentClickListenerE
    implements android.view.View.OnClickListener
{

    HomeAccountsFragmentClickListenerE(HomeAccountsFragment_ homeaccountsfragment_)
    {
        fragment = homeaccountsfragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onFirstTabClick();
    }

    final HomeAccountsFragment_ fragment;
}
