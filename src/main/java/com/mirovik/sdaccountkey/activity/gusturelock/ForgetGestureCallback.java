package com.mirovik.sdaccountkey.activity.gusturelock;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.ToastUtil;

class ForgetGestureCallback implements ErrorCallback {
    final LockForgetActivity activity;

    ForgetGestureCallback(LockForgetActivity activity) {
        this.activity = activity;
    }

    /**
     * Every call hides progress. An errorCode of 0 shows the reset-success toast and closes the
     * screen; any other code shows errorMessage.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.hideProgressDialog();
        if (errorCode != 0) {
            ToastUtil.showToast(activity, errorMessage);
            return;
        }
        ToastUtil.showToast(activity, "重设手势密码成功");
        activity.finish();
    }
}
