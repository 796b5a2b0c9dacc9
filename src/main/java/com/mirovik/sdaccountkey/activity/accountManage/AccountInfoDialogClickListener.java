/*
 * Click handler that first closes the activity's current dialog and then opens the reset-password
 * dialog, passing a null argument.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class AccountInfoDialogClickListener implements View.OnClickListener
{
    final AccountInfoActivity activity;

    AccountInfoDialogClickListener(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideDialog();
        activity.showResetPasswordDialog(null);
    }
}
