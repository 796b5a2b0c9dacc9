package com.quararex.woa.android.callback;

/**
 * Result of a login with the keys a previous mobile login stored: code 0 with the session id.
 */
public interface ExpLoginCallBack {
    void callBack(Integer code, String msg, String sessionId);
}
