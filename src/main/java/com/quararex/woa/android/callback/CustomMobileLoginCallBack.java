package com.quararex.woa.android.callback;

/**
 * Result of a login with an account and a password or code: code 0 with the session id.
 */
public interface CustomMobileLoginCallBack {
    void callBack(int code, String msg, String sessionId, String extra);
}
