package com.mirovik.sdaccountkey.account;

import android.content.Context;

import com.mirovik.sdaccountkey.b.g.account.VerifySessionApi;
import com.quararex.woa.android.callback.AutoLoginCallBack;
import com.quararex.woa.android.callback.MobileLoginCallBack;

/**
 * Ends a login of the SDK: a session is exchanged for the app's token by VerifySessionApi, which
 * reports to the listener; a failure goes to the listener at once.
 */
class SessionVerifyCallback implements MobileLoginCallBack, AutoLoginCallBack {
    final Context context;
    final LoginListener listener;
    final int type;
    final boolean hasPhone;

    SessionVerifyCallback(Context context, LoginListener listener, int type, boolean hasPhone) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.hasPhone = hasPhone;
    }

    @Override
    public void callBack(int code, String msg, String sessionId) {
        if (code == 0) {
            new VerifySessionApi(context).verifySession(listener, sessionId, type, hasPhone);
        } else if (listener != null) {
            listener.onLoginResult(code, msg, "", "");
        }
    }
}
