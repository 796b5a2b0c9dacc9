/*
 * Click listener that forwards any click to onForgetGestureClicked on the
 * KeyLoginLockSettingActivity_ it was built with.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.view.View;

class ChangeClickListener
    implements View.OnClickListener
{

    final KeyLoginLockSettingActivity_ activity;

    ChangeClickListener(KeyLoginLockSettingActivity_ keyloginlocksettingactivity_)
    {
        activity = keyloginlocksettingactivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.onForgetGestureClicked();
    }
}
