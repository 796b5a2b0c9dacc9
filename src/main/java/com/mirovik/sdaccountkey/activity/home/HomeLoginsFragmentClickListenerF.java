/*
 * Click listener that ignores the clicked view and forwards every click to selectDynamicPage on
 * the HomeLoginsFragment_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class HomeLoginsFragmentClickListenerF
    implements android.view.View.OnClickListener
{

    HomeLoginsFragmentClickListenerF(HomeLoginsFragment_ homeloginsfragment_)
    {
        fragment = homeloginsfragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.selectDynamicPage();
    }

    final HomeLoginsFragment_ fragment;
}
