/*
 * Confirm button of that dialog: hides it, calls clearLoginInfoAndGotoLoginFirstActivity, then
 * finishes the current activity, in that order.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class RechargeLoginExpiredConfirmListener
    implements android.view.View.OnClickListener
{

    RechargeLoginExpiredConfirmListener(RechargeLoginCallback callback)
    {
        owner = callback;
    }

    public void onClick(View view)
    {
        owner.activity.hideDialog();
        owner.activity.clearLoginInfoAndGotoLoginFirstActivity();
        owner.activity.finish();
    }

    final RechargeLoginCallback owner;
}
