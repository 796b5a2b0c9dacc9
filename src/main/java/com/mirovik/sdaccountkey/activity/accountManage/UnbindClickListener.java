/*
 * Click handler that hides the dialog, shows a wait dialog, then requests an unbind for the
 * current account using the value given at construction. UnbindRequestCallback receives the reply.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

import com.accountkey.app.R;

class UnbindClickListener implements View.OnClickListener
{
    final AccountInfoActivity activity;
    final String newValue;

    UnbindClickListener(AccountInfoActivity activity, String s)
    {
        this.activity = activity;
        newValue = s;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideDialog();
        activity.showDialogLoading(activity.getResources().getString(R.string.ak_wait_2)); // please wait a moment
        activity.accountApi.requestUnbind(activity.accountRecord.getSndaId(), newValue, null, new UnbindRequestCallback(this));
    }
}
