/*
 * Verify button handler: it swaps the current dialog for a loading message and asks LoginManager
 * to verify the SMS login. The number comes from the static SmsVerifyHelper.pendingNumber, which
 * must be set before the click. The listener's three fields are read later by SmsVerifyCallback
 * and by the notice listeners.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.content.Context;
import android.view.View;

import com.mirovik.sdaccountkey.activity.DialogController;
import com.mirovik.sdaccountkey.account.LoginManager;

final class SmsVerifyClickListener implements View.OnClickListener
{
    final DialogController activity;

    final Context context;

    final DialogActionCallback callback;

    SmsVerifyClickListener(DialogController activity, Context context,
            DialogActionCallback callback)
    {
        this.activity = activity;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideDialogNow();
        activity.showDialogLoading("正在验证短信，请耐心等待几秒");
        LoginManager.verifySmsLogin(new SmsVerifyCallback(this),
                context,
                SmsVerifyHelper.pendingNumber);
    }
}
