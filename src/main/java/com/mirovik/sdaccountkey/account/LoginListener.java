package com.mirovik.sdaccountkey.account;

/**
 * Receives the end of a login or phone verification. Code 0 means logged in or verified;
 * ErrorCodes.ERROR_CODE_2040 means the verified phone is not the stored one. The meaning of the
 * last two strings depends on the step that answers; the session check passes "" for both.
 */
public interface LoginListener {
    void onLoginResult(int code, String msg, String first, String second);
}
