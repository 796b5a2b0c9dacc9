package com.quararex.woa.android.callback;

/**
 * The login SMS to send, on the main thread: on code 0 the text goes to moNumber, and simCardNum
 * is the value a later login with that SMS names.
 */
public interface GetMobileLoginSmsCallBack {
    void callBack(int code, String msg, String simCardNum, String smsContent, String moNumber);
}
