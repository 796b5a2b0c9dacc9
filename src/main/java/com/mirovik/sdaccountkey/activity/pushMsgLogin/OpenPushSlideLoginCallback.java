/*
 * Receives the slide push login result, hiding the progress dialog and logging the code before
 * choosing a toast. Code 0 shows contentFirst after a confirm and a refusal notice otherwise. Any
 * other code shows the message with its code after a confirm, and contentSecond otherwise. Every
 * branch finishes the activity, so there is no retry count here.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.util.Log;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.ToastUtil;

class OpenPushSlideLoginCallback implements ErrorCallback {
    final OpenPushSlideConfirmLogin login;
    final boolean fromConfirm;
    OpenPushSlideLoginCallback(OpenPushSlideConfirmLogin login, boolean fromConfirm){
        this.login = login;
        this.fromConfirm = fromConfirm;
    }

    @Override
    public void onError(int resultCode, String message) {
        login.hideProgressDialog();
        Log.d(OpenPushSlideConfirmLogin.TAG, "resultCode:"+resultCode);
        if (resultCode == 0) {
            if (fromConfirm) {
                ToastUtil.showToast(login, login.contentFirst);
                login.finish();
            } else {// 不同意则不跳到登录
                ToastUtil.showToast(login, "您已拒绝验证请求");
                login.finish();
            }
        } else {
            if (fromConfirm) {
                // 被拒绝,如网络问题等
                ToastUtil.showToast(login, message + ", 错误码[" + resultCode
                        + "]");
                login.finish();
            } else {
                 ToastUtil.showToast(login, login.contentSecond);
                login.finish();
            }
        }
    }

}
