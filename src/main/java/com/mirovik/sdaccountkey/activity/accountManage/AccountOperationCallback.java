/*
 * Handles the result of an operation on one account for the security details screen: success
 * re-queries that account's status, and failure closes the progress dialog and shows a toast.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.ToastUtil;

class AccountOperationCallback implements ErrorCallback {

    final TXZAccountSecurityDetailsActivity activity;

    final String accountName;

    AccountOperationCallback(TXZAccountSecurityDetailsActivity activity, String accountName) {
        this.activity = activity;
        this.accountName = accountName;
    }

    @Override
    public void onError(int errorCode, String errorDetail) {
        if (0 == errorCode) {
            // accountName was captured when the callback was created, so the status query targets
            // the same account the operation ran on.
            activity.queryAccountStatus(accountName);
        } else {
            activity.hideProgressDialog();
            ToastUtil.showToast(activity, errorDetail + "[错误码：" + errorCode + "]");
        }
    }
}
