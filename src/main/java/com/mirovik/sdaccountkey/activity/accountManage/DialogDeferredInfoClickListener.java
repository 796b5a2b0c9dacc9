/*
 * Click handler that closes the dialog immediately and then toggles the static-password lock
 * through the activity.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class DialogDeferredInfoClickListener implements View.OnClickListener
{
    final AccountInfoActivity activity;

    DialogDeferredInfoClickListener(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideDialogNow();
        activity.toggleStaticPwdLock();
    }
}
