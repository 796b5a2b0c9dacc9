/*
 * Click listener that ignores the clicked view and forwards every click to onAccountTabClick on
 * the TXZMainActivity_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class TXZMainActivityClickListenerA
    implements android.view.View.OnClickListener
{

    TXZMainActivityClickListenerA(TXZMainActivity_ txzmainactivity_)
    {
        activity = txzmainactivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.onAccountTabClick();
    }

    final TXZMainActivity_ activity;
}
