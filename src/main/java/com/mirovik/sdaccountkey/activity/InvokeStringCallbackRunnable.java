/*
 * Runnable that sends a caller-supplied string to the page's mConfirmCallbackFunction.
 */
package com.mirovik.sdaccountkey.activity;

class InvokeStringCallbackRunnable implements Runnable {

    final BaseWebviewActivity activity;
    final String callbackValue;

    InvokeStringCallbackRunnable(BaseWebviewActivity baseWebviewActivity, String value)
    {
        activity = baseWebviewActivity;
        callbackValue = value;
    }

    @Override
    public void run()
    {
        // Escape the value so it stays inside the JavaScript string literal
        String value = String.valueOf(callbackValue).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        // Uses the same callback function as InvokeConfirmCallbackRunnable but passes the value
        // given at construction instead of mConfirmCallbackCode.
        activity.mWebView.loadUrl((new StringBuilder()).append("javascript:").append(activity.mConfirmCallbackFunction).append("('").append(value).append("')").toString());
    }
}
