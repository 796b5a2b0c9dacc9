/*
 * Cancel button of the dialog RechargeLoginCallback shows for code -10801005; it only hides the
 * dialog and leaves the activity open.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class RechargeLoginExpiredCancelListener
    implements android.view.View.OnClickListener
{

    RechargeLoginExpiredCancelListener(RechargeLoginCallback callback)
    {
        owner = callback;
    }

    public void onClick(View view)
    {
        owner.activity.hideDialog();
    }

    final RechargeLoginCallback owner;
}
