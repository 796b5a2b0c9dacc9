/*
 * Handles the outcome of an account login request from the slide screen. Every path hides the
 * progress dialog, shows a toast chosen from the status code and the confirmed flag, and then
 * closes the screen.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.ToastUtil;

class SndaLoginResultCallback implements ErrorCallback {
    final PushSlideSndaAccountLogin login;
    final boolean confirmed;

    SndaLoginResultCallback(PushSlideSndaAccountLogin slideSndaAccountLogin, boolean confirmed1) {
        this.login = slideSndaAccountLogin;
        this.confirmed = confirmed1;
    }

    @Override
    public void onError(int statusCode, String message) {
        login.hideProgressDialog();
        // Status 0 is success. The toast says either that the login is confirmed and proceeding or
        // that the user rejected it, depending on confirmed.
        if (statusCode == 0) {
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
        // A nonzero status on a confirmed request shows the passed message followed by the code,
        // so "busy" with 7 gives "busy, 错误码[7]". A rejection instead reports that the login has
        // expired.
        if (confirmed) {
            ToastUtil.showToast(login, message + ", 错误码[" + statusCode + "]");
            login.finish();
            return;
        } else {
            ToastUtil.showToast(login, "本次登录已失效,请重试");
            login.finish();
            return;
        }
    }
}
