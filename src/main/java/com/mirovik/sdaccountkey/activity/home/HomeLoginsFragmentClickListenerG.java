/*
 * Click listener that ignores the clicked view and forwards every click to selectScanPage on the
 * HomeLoginsFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class HomeLoginsFragmentClickListenerG
    implements android.view.View.OnClickListener
{

    HomeLoginsFragmentClickListenerG(HomeLoginsFragment_ homeloginsfragment_)
    {
        fragment = homeloginsfragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.selectScanPage();
    }

    final HomeLoginsFragment_ fragment;
}
