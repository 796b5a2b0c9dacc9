package com.quararex.woa.android.callback;

/**
 * Result of a mobile (SMS) login, on the main thread: code 0 with the session id.
 */
public interface MobileLoginCallBack {
    void callBack(int code, String msg, String sessionId);
}
