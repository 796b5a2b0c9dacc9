/*
 * Click listener that ignores the clicked view and forwards every click to onLoginTabClick on the
 * TXZMainActivity_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class TXZMainActivityClickListenerB
    implements android.view.View.OnClickListener
{

    TXZMainActivityClickListenerB(TXZMainActivity_ txzmainactivity_)
    {
        activity = txzmainactivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.onLoginTabClick();
    }

    final TXZMainActivity_ activity;
}
