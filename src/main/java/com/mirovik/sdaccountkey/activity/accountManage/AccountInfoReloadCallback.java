/*
 * Handles a status result. Code 0 reloads the account info through loadAccountInfo; a non-zero
 * code hides the progress dialog and shows a toast.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.quararex.whq.android.util.ToastUtil;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class AccountInfoReloadCallback implements ErrorCallback
{
    final AccountInfoActivity activity;

    AccountInfoReloadCallback(AccountInfoActivity activity)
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
