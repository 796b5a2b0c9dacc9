/*
 * Click listener that ignores the clicked view and forwards every click to onThirdTabClick on the
 * HomeAccountsFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class HomeAccountsFragmentClickListenerG
    implements android.view.View.OnClickListener
{

    HomeAccountsFragmentClickListenerG(HomeAccountsFragment_ homeaccountsfragment_)
    {
        fragment = homeaccountsfragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onThirdTabClick();
    }

    final HomeAccountsFragment_ fragment;
}
