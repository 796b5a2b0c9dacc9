package com.mirovik.sdaccountkey.activity.gusturelock;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.ToastUtil;

class ForgetGestureCallback implements ErrorCallback {
    final LockForgetActivity activity;

    ForgetGestureCallback(LockForgetActivity activity) {
        this.activity = activity;
    }

    /**
     * errorCode is not checked. Every call hides progress, shows the reset-success toast and
     * closes the screen.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.hideProgressDialog();
        ToastUtil.showToast(activity, "重设手势密码成功");
        activity.finish();
    }
}
