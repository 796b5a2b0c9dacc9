/*
 * Click listener that ignores the clicked view and forwards every click to selectVerifyPage on the
 * HomeLoginsFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class HomeLoginsFragmentClickListenerE
    implements android.view.View.OnClickListener
{

    HomeLoginsFragmentClickListenerE(HomeLoginsFragment_ homeloginsfragment_)
    {
        fragment = homeloginsfragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.selectVerifyPage();
    }

    final HomeLoginsFragment_ fragment;
}
