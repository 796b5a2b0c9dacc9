/*
 * Records each auto-login result through ReportManager with its code, message and session id, then
 * passes it unchanged to the wrapped callback.
 */
package com.quararex.woa;

import com.quararex.woa.android.callback.AutoLoginCallBack;

public class AutoLoginCallBackWrapper implements AutoLoginCallBack {
    
    private AutoLoginCallBack delegate;

    /**
     * Unwraps an existing wrapper, so wrapping twice still records each result only once.
     */
    public AutoLoginCallBackWrapper(AutoLoginCallBack callback) {
        if (callback instanceof AutoLoginCallBackWrapper) {
            delegate = ((AutoLoginCallBackWrapper) callback).delegate;
        } else {
            delegate = callback;
        }
    }

    @Override
    public void callBack(int ret, String listMessage, String token) {
        ReportManager.record(ReportManager.CALLBACK_SCOPE, ReportManager.CALLBACK_EVENT, false,
                new String[]{ReportManager.KEY_CODE,
                        "message", "sessionId"}, new Object[]{Integer.valueOf(ret),
                        listMessage, token});
        delegate.callBack(ret, listMessage, token);
    }
}
