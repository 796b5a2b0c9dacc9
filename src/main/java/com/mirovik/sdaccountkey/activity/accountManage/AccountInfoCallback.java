/*
 * Handles the result of an account request for AccountInfoActivity: success reloads the account
 * info, while failure closes the progress dialog and shows the error.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.ToastUtil;

class AccountInfoCallback implements ErrorCallback {

    final AccountInfoActivity activity;

    AccountInfoCallback(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorDetail) {
        if (errorCode == 0) {
            activity.loadAccountInfo();
        } else {
            activity.hideProgressDialog();
            // Example: code 5 with detail "x" shows "x[错误码：5]".
            ToastUtil.showToast(activity, errorDetail + "[错误码：" + errorCode + "]");
        }
    }
}
