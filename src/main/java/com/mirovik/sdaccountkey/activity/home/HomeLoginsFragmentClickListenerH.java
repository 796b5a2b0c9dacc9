/*
 * Click listener that ignores the clicked view and forwards every click to selectLogPage on the
 * HomeLoginsFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class HomeLoginsFragmentClickListenerH
    implements android.view.View.OnClickListener
{

    HomeLoginsFragmentClickListenerH(HomeLoginsFragment_ homeloginsfragment_)
    {
        fragment = homeloginsfragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.selectLogPage();
    }

    final HomeLoginsFragment_ fragment;
}
