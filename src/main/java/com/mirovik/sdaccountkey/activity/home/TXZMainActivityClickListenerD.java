/*
 * Click listener that ignores the clicked view and forwards every click to onMineTabClick on the
 * TXZMainActivity_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class TXZMainActivityClickListenerD
    implements android.view.View.OnClickListener
{

    TXZMainActivityClickListenerD(TXZMainActivity_ txzmainactivity_)
    {
        activity = txzmainactivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.onMineTabClick();
    }

    final TXZMainActivity_ activity;
}
