/*
 * Callback for the send-code request. It first hides the progress dialog in every case. On result
 * 0 it records the transaction id and send time, shows a toast, starts a PollVerifyCodeTask and
 * focuses the code field. Any other result shows the error message with the code appended.
 */
package com.mirovik.sdaccountkey.activity.login;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.account.LoginListener;
import com.quararex.whq.android.util.ToastUtil;

class SendCodeCallback implements LoginListener {
    final TXZWoaPhoneRegisterActivity activity;

    SendCodeCallback(TXZWoaPhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginResult(int result, String errorMsg, String transactionId, String extra) {
        this.activity.hideProgressDialog();
        if (result == 0) {
            this.activity.transactionId = transactionId;
            this.activity.codeSentTime = System.currentTimeMillis();
            ToastUtil.showToast(this.activity, "\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f");
            this.activity.onCodeSent();
            // A fresh task is created on each successful send, since an AsyncTask instance can
            // execute only once.
            this.activity.pollTask = new PollVerifyCodeTask(this.activity);
            this.activity.pollTask.execute(new String[0]);
            this.activity.afterPollingStarted();
            this.activity.verifyCodeEdit.requestFocus();
            return;
        }
        CommonUtils.showToast(this.activity, errorMsg + "\uff0c\u9519\u8bef\u7801[" + result + "]");
    }
}
