/*
 * Runnable that reports a numeric result code and a message to the page function named by
 * ShareHelper.callbackFunction.
 */
package com.mirovik.sdaccountkey.activity;

import com.mirovik.sdaccountkey.share.ShareHelper;

class InvokeIndexedCallbackRunnable implements Runnable {

    final BaseWebviewActivity activity;
    final int resultCode;
    final String resultMessage;

    InvokeIndexedCallbackRunnable(BaseWebviewActivity baseWebviewActivity, int code, String message)
    {
        activity = baseWebviewActivity;
        resultCode = code;
        resultMessage = message;
    }

    @Override
    public void run()
    {
        // Escape the value so it stays inside the JavaScript string literal
        String message = String.valueOf(resultMessage).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        // The int code is written without quotes and only the message is quoted, so code 0 with
        // message ok gives callbackFunction(0, 'ok'); a null message turns into 'null'.
        activity.mWebView.loadUrl((new StringBuilder()).append("javascript:").append(ShareHelper.callbackFunction).append("(").append(resultCode).append(", '").append(message).append("')").toString());
    }
}
