/*
 * Handles the outcome of a mobile-account login request. Every path hides the progress dialog,
 * shows a toast chosen from the result code and the confirmed flag, and then closes the screen.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.ToastUtil;

class MobileLoginResultCallback implements ErrorCallback {
    final PushSlideMobileAccountLogin login;
    final boolean confirmed;

    MobileLoginResultCallback(PushSlideMobileAccountLogin pushSlideMobileAccountLogin, boolean confirmed1) {
        login = pushSlideMobileAccountLogin;
        confirmed = confirmed1;
    }

    @Override
    public void onError(int code, String message) {
        login.hideProgressDialog();
        // Code 0 is success. If confirmed, the toast says the login is confirmed and proceeding;
        // otherwise it says the user rejected this login.
        if (code == 0) {
            if (confirmed) {
                ToastUtil.showToast(login, "已确认,正在登录...");
                login.finish();
                return;
            } else {
                ToastUtil.showToast(login, "您拒绝了本次登录");
                login.finish();
                return;
            }
        }
        // Any nonzero code on a confirmed request shows the passed message with the code appended,
        // so "timeout" with code 5 becomes "timeout, 错误码[5]". On a rejection the toast says the
        // login has expired and should be retried.
        if (confirmed) {
            ToastUtil.showToast(login, message + ", 错误码[" + code + "]");
            login.finish();
            return;
        } else {
            ToastUtil.showToast(login, "本次登录已失效,请重试");
            login.finish();
        }
    }
}
