/*
 * Click handler that ends the account-info activity with finish() on any click, whichever view was
 * clicked.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    final AccountInfoActivity activity;

    FinishClickListener(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
