/*
 * Handles the static-password check on the next-step forget-password screen. Success opens
 * LockForgetActivity_ and closes this screen. Failure clears the password field and shows the
 * error.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Intent;

import com.mirovik.sdaccountkey.activity.gusturelock.LockForgetActivity_;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class ForgetPwdNextVerifyCallback implements ErrorCallback {

    final TXZForgetGesturePwdNextActivity activity;

    ForgetPwdNextVerifyCallback(TXZForgetGesturePwdNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errcode, String errDesc) {
        // The dialog is hidden before branching, so it closes on both outcomes.
        activity.hideProgressDialog();

        if (errcode == 0) {
            Intent intent = new Intent(activity,
                    LockForgetActivity_.class);
            activity.startActivity(intent);
            // finish after startActivity drops this step from the back stack, so Back from the
            // lock screen does not return here.
            activity.finish();
        } else {
            // The field is emptied so the rejected password is not resubmitted as-is.
            activity.staticPwdEdit.getEditableText().clear();
            activity.showErrMsgDialog(errcode, errDesc, false);
        }
    }
}
