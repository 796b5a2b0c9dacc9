/*
 * Click handler for the bottom popup menu. It hides the popup first, then starts the activity's
 * account-unbind flow.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class BottomMenuActionClickListener implements View.OnClickListener
{
    final AccountInfoActivity activity;

    BottomMenuActionClickListener(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideBottomButtonPopupMenu();
        activity.unbindAccount();
    }
}
