/*
 * Click handler that asks the security-details activity to retry its lock switch with
 * retryLockSwitch, whichever view was clicked.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class SecurityDetailsFirstClickListener implements View.OnClickListener
{
    final TXZAccountSecurityDetailsActivity_ activity;

    SecurityDetailsFirstClickListener(TXZAccountSecurityDetailsActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.retryLockSwitch();
    }
}
