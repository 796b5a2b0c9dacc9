/*
 * Runnable that passes the activity's mConfirmCallbackCode to the page's confirm callback function
 * through a javascript: URL.
 */
package com.mirovik.sdaccountkey.activity;

class InvokeConfirmCallbackRunnable implements Runnable {

    final BaseWebviewActivity activity;

    InvokeConfirmCallbackRunnable(BaseWebviewActivity baseWebviewActivity)
    {
        activity = baseWebviewActivity;
    }

    @Override
    public void run()
    {
        // Escape the value so it stays inside the JavaScript string literal
        String code = String.valueOf(activity.mConfirmCallbackCode).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        // The function name is used as is, and mConfirmCallbackCode is read when run() executes,
        // not when the runnable is built; for example, code 12 yields javascript:fn('12').
        activity.mWebView.loadUrl((new StringBuilder()).append("javascript:").append(activity.mConfirmCallbackFunction).append("('").append(code).append("')").toString());
    }
}
