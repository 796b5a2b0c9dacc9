/*
 * Click listener that ignores the clicked view and forwards every click to onSecondTabClick on the
 * HomeAccountsFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class HomeAccountsFragmentClickListenerF
    implements android.view.View.OnClickListener
{

    HomeAccountsFragmentClickListenerF(HomeAccountsFragment_ homeaccountsfragment_)
    {
        fragment = homeaccountsfragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.onSecondTabClick();
    }

    final HomeAccountsFragment_ fragment;
}
