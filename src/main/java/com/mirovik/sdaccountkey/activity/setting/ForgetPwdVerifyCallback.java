/*
 * Handles the verification-code check on the first forget-password screen. Success opens
 * TXZForgetGesturePwdNextActivity_ and finishes this screen. Failure clears the entered code and
 * shows the error dialog.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Intent;

import com.mirovik.sdaccountkey.net.ErrorCallback;

class ForgetPwdVerifyCallback implements ErrorCallback {
    final TXZForgetGesturePwdActivity activity;

    ForgetPwdVerifyCallback(TXZForgetGesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errDesc) {
        activity.hideProgressDialog();

        if (errorCode == 0) {
            Intent nextStepIntent = new Intent(activity,
                    TXZForgetGesturePwdNextActivity_.class);
            activity.startActivity(nextStepIntent);
            this.activity.finish();
        } else {
            // Clearing the field means a new code must be entered or filled in before the next
            // submit.
            activity.verifyCodeEdit.getEditableText().clear();
            activity.showErrMsgDialog(errorCode, errDesc, false);
        }
    }
}
