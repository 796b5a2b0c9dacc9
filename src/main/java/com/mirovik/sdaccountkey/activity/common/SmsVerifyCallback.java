/*
 * Receives the result of the SMS login check started by SmsVerifyClickListener and reaches that
 * listener's dialog controller, context and callback through parent. Status 0 means success;
 * ERROR_CODE_2040 and every other code each open a one-button notice whose button closes the
 * dialog and reports false, false to the callback.
 */
package com.mirovik.sdaccountkey.activity.common;

import com.mirovik.sdaccountkey.account.LoginListener;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;

class SmsVerifyCallback implements LoginListener
{
    final SmsVerifyClickListener parent;

    SmsVerifyCallback(SmsVerifyClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onLoginResult(int statusCode, String htmlUrl, String uid,
            String sessionId)
    {
        if (statusCode == 0)
        {
            // On success the order is: hide the dialog, run LoginManager.confirmVerify, then open
            // the success dialog with the original callback.
            parent.activity.hideDialogNow();
            LoginManager.confirmVerify(parent.context);
            SmsVerifyHelper.showVerifySuccessDialog(parent.callback,
                    parent.context, parent.activity);
        }
        else if (statusCode == ErrorCodes.ERROR_CODE_2040)
        {
            parent.activity
                    .showOneBtnDialog(
                            "提示",
                            "本次验证的手机号码跟登录的手机号码不一致",
                            new PhoneMismatchClickListener(this));
        }
        else
        {
            // Any code other than 0 and ERROR_CODE_2040 lands here; the notice names a missing SIM
            // card or a network problem as likely causes.
            parent.activity
                    .showOneBtnDialog(
                            "提示",
                            "手机号验证不成功，可能由于以下情况导致----\r\n"
                                    + "1.手机没有sim卡\r\n"
                                    + "2.网络有问题\r\n",
                            new VerifyFailedClickListener(this));
        }
    }
}
