/*
 * Click handler whose only effect is to hide the activity's dialog with hideDialog, not the
 * immediate hideDialogNow.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener
{
    final AccountInfoActivity activity;

    DialogDismissClickListener(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideDialog();
    }
}
