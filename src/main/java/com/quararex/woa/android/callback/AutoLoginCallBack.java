package com.quararex.woa.android.callback;

/**
 * Result of OpenAPI.mobileAutoLogin, on the main thread: code 0 with the session id (the ticket
 * web pages take as "st"), else the code and its text.
 */
public interface AutoLoginCallBack {
    void callBack(int code, String msg, String sessionId);
}
