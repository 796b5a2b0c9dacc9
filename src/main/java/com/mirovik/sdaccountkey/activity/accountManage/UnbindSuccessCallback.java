/*
 * Runs after a successful unbind. It logs the event, hides the dialog, then chooses one follow-up
 * dialog from the flags that AccountFlagsCallback stores. Direct unbind takes priority over phone
 * binding; with neither set, the reset-password dialog opens with an empty string.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.AkApplication;

class UnbindSuccessCallback implements ActionCallback
{
    final AccountInfoActivity activity;

    UnbindSuccessCallback(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onComplete()
    {
        AkApplication.getAccountStore().sendEvent("账号详情", "解绑账号", "解绑成功"); // unbind account success
        activity.hideDialog();
        if (activity.unbindDirect)
            activity.showNicknameSetDialog(null);
        else if (activity.phoneBound)
            activity.showLoginHintDialog(activity.accountRecord.getAccountName());
        else
            activity.showResetPasswordDialog("");
    }
}
