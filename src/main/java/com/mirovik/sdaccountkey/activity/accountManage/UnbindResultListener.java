/*
 * Dialog callback for the unbind check. Only when both flags are true does it log the check-passed
 * event and open the child unbind dialog with the account's id and name. Every other combination
 * of flags does nothing.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.common.DialogActionCallback;

class UnbindResultListener implements DialogActionCallback
{
    final AccountInfoActivity activity;

    UnbindResultListener(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAction(boolean cancelled, boolean success)
    {
        if (cancelled && success)
        {
            AkApplication.getAccountStore().sendEvent("账号详情", "解绑账号", "解绑申请检查通过"); // unbind verify success
            activity.showUnbindChildDialog(activity.accountRecord.getSndaId(), activity.accountRecord.getAccountName());
        }
    }
}
