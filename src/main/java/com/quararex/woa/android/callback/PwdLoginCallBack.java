package com.quararex.woa.android.callback;

/**
 * Results of a passport login. callBack ends it (code 0 with the session); the others ask for a
 * second factor and hand over the GUID the next request must carry.
 */
public interface PwdLoginCallBack {
    void callBack(int code, String msg, String sessionId);

    /** The security card cells to type, e.g. {"A1", "C4", "H7"}. */
    void eCardCallBack(int code, String msg, String guid, String[] ecardPositions);

    /** An e-key password: the challenge (A8 e-key) or the random number to show. */
    void eKeyCallBack(int code, String msg, String guid, String ekey);

    /** An image check code, shown from url. */
    void verifyCodeCallBack(int code, String msg, String guid, String url);
}
