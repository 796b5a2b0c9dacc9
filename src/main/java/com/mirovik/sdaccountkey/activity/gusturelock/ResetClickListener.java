/*
 * Click listener that forwards any click to onModifyGestureClicked on the
 * KeyLoginLockSettingActivity_ it was built with.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.view.View;

class ResetClickListener
    implements View.OnClickListener
{

    final KeyLoginLockSettingActivity_ activity;

    ResetClickListener(KeyLoginLockSettingActivity_ keyloginlocksettingactivity_)
    {
        activity = keyloginlocksettingactivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.onModifyGestureClicked();
    }
}
