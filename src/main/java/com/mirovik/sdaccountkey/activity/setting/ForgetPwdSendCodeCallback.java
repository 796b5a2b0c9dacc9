/*
 * Handles the reply to a send-code request on the first forget-password screen. On success it
 * records the send time, replaces the code poller, starts the resend countdown and focuses the
 * code field. On failure it toasts the error with its code.
 */
package com.mirovik.sdaccountkey.activity.setting;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.ToastUtil;

class ForgetPwdSendCodeCallback implements ErrorCallback {
    final TXZForgetGesturePwdActivity activity;

    ForgetPwdSendCodeCallback(
            TXZForgetGesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errcode, String errDesc) {
        activity.hideProgressDialog();

        if (errcode == 0) {
            activity.lastSendTime = System.currentTimeMillis();

            ToastUtil.showToast(activity, "验证码发送成功");
            // cancelVerifyTask runs before verifyTask is overwritten, so the older poller is not
            // dropped while still running.
            activity.cancelVerifyTask();
            activity.verifyTask = new CodeCountdownTask(activity);
            activity.verifyTask.execute(new String[0]);
            activity.startCountdown();
            activity.verifyCodeEdit.requestFocus();
        } else {
            // For example, errDesc "timeout" with errcode 5 gives "timeout，错误码[5]".
            String showMsg = errDesc + "，错误码[" + errcode + "]";
            CommonUtils.showToast(activity, showMsg);
        }
    }
}
