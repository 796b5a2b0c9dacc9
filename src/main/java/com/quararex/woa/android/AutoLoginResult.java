package com.quararex.woa.android;

import com.quararex.woa.android.callback.AutoLoginCallBack;
import com.quararex.woa.android.callback.ExpLoginCallBack;

/**
 * Passes the result of a login with stored keys on to an auto-login callback.
 */
class AutoLoginResult implements ExpLoginCallBack {

    final AutoLoginCallBack callBack;

    AutoLoginResult(AutoLoginCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void callBack(Integer code, String msg, String sessionId) {
        callBack.callBack(code.intValue(), msg, sessionId);
    }
}
