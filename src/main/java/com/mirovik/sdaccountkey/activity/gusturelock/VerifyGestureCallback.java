/*
 * Handles the result of a gesture verification on KeyLoginLockSetupActivity. Every call hides
 * progress and clears the drawn pattern, then branches on errorCode into a hand-off to
 * TXZForgetGesturePwdActivity_, a failure or a success.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.util.Log;

import com.mirovik.sdaccountkey.activity.setting.TXZForgetGesturePwdActivity_;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.ToastUtil;

class VerifyGestureCallback implements ErrorCallback {
    final KeyLoginLockSetupActivity activity;

    VerifyGestureCallback(KeyLoginLockSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.hideProgressDialog();
        activity.pattern.clear();
        // This code is checked before the general nonzero branch. It returns early, skipping
        // scheduleFeedbackReset and refreshUi, and opens TXZForgetGesturePwdActivity_ only when
        // chkNetworkValid passes.
        if (errorCode == ErrorCodes.ERROR_CODE_CANCEL) {
            if (activity.chkNetworkValid()) {
                activity.finish();
                TXZForgetGesturePwdActivity_.intent(activity).start();
            }
            return;
        }
        if (errorCode != 0) {
            Log.d("LockSetupActivity", "[验证手势密码失败：" + errorCode);
            activity.showErrorDialog(activity, errorMessage);
            // On failure oldPattern is emptied too, while success keeps it.
            activity.oldPattern.clear();
        } else {
            ToastUtil.showToast(activity, "验证手势密码成功");
        }
        activity.scheduleFeedbackReset();
        activity.refreshUi();
    }
}
