/*
 * Click handler that closes the dialog immediately and then toggles the login lock through the
 * activity.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class LoginLockToggleClickListener implements View.OnClickListener
{
    final AccountInfoActivity activity;

    LoginLockToggleClickListener(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideDialogNow();
        activity.toggleLoginLock();
    }
}
