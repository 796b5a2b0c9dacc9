/*
 * Click listener that ignores the clicked view and forwards every click to onRecommendTabClick on
 * the TXZMainActivity_ given at construction.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class TXZMainActivityClickListenerC
    implements android.view.View.OnClickListener
{

    TXZMainActivityClickListenerC(TXZMainActivity_ txzmainactivity_)
    {
        activity = txzmainactivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.onRecommendTabClick();
    }

    final TXZMainActivity_ activity;
}
