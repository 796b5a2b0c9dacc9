/*
 * Handles a status result. Code 0 restarts the account-info load through loadAccountInfo; any
 * other code hides the progress dialog and shows a toast instead.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.quararex.whq.android.util.ToastUtil;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class AccountInfoRefreshCallback implements ErrorCallback
{
    final AccountInfoActivity activity;

    AccountInfoRefreshCallback(AccountInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg)
    {
        if (code != 0)
        {
            activity.hideProgressDialog();
            // For example, the message "busy" with code 7 is shown as "busy[错误码：7]".
            ToastUtil.showToast(activity, msg + "[错误码：" + code + "]");
        }
        else
        {
            activity.loadAccountInfo();
        }
    }
}
