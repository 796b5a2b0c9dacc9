/*
 * Handles the result of an operation started from the security-details screen. Code 0 queries the
 * status of the account name given at construction. Any other code hides the progress dialog and
 * shows the message with its error code in a toast.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.quararex.whq.android.util.ToastUtil;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class AccountSecurityResultCallback implements ErrorCallback
{
    final TXZAccountSecurityDetailsActivity activity;
    final String accountName;

    AccountSecurityResultCallback(TXZAccountSecurityDetailsActivity activity, String accountName)
    {
        this.activity = activity;
        this.accountName = accountName;
    }

    @Override
    public void onError(int code, String msg)
    {
        if (code != 0)
        {
            activity.hideProgressDialog();
            ToastUtil.showToast(activity, msg + "[错误码：" + code + "]");
        }
        else
        {
            activity.queryAccountStatus(accountName);
        }
    }
}
