/*
 * Handles the registration result. A nonzero code hides the progress dialog and shows the message.
 * Success calls goToLogin with the activity's own accountName and staticPwd, leaving the dialog up
 * and ignoring the returned uid, username and password.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.register.RegisterListener;
import com.quararex.whq.android.util.ToastUtil;

class CreateAccountFailureCallback implements RegisterListener {
    final CreateNewAccountActivity activity;

    CreateAccountFailureCallback(CreateNewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, String resultMsg, int uid,
            String username, String password, String sessionId) {
        if (resultCode != 0) {
            activity.hideProgressDialog();
            ToastUtil.showToast(activity, resultMsg);
        } else {
            activity.goToLogin(activity.accountName, activity.staticPwd);
        }
    }
}
