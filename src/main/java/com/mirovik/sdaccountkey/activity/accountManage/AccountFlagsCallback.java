/*
 * Receives an account-info result and copies the phone-bound and direct-unbind flags into the
 * activity, but only when the code is 0. Other arguments are ignored, and a non-zero code leaves
 * both activity fields unchanged.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.b.g.account.AccountInfoListener;

class AccountFlagsCallback implements AccountInfoListener
{
    final AccountInfoActivity activity;

    AccountFlagsCallback(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAccountInfo(int code, String msg, String nickName, boolean mPhoneBound, boolean mUnbindDirect, String secretOneKey)
    {
        if (code == 0) // success
        {
            activity.phoneBound = mPhoneBound;
            activity.unbindDirect = mUnbindDirect;
        }
    }
}
