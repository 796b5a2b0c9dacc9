/*
 * Reports the result of turning on the static password lock after a successful bind: errCode 0
 * shows a success toast, any other code shows a failure toast with errMessage appended, and in
 * both cases the bind activity is finished.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.ToastUtil;

/**
 * 开启静态密码锁操作回调<br>
 */
class StaticPwdLockCallback implements ErrorCallback {
    final PwdBindResultCallback bindCallback;

    StaticPwdLockCallback(PwdBindResultCallback bindCallback) {
        this.bindCallback = bindCallback;
    }

    @Override
    public void onError(int errCode, String errMessage) {
        if (errCode == 0) {
            ToastUtil.showToast(bindCallback.activity, "开启静态密码锁成功");
        } else {
            ToastUtil.showToast(bindCallback.activity, "开启静态密码锁失败，原因：" + errMessage);
        }
        bindCallback.activity.finish();
    }
}
