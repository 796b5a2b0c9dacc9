/*
 * Runnable that calls the web page's Alipay callback with two string arguments by loading a
 * javascript: URL into the activity's WebView.
 */
package com.mirovik.sdaccountkey.activity;

class InvokeAlipayCallbackRunnable implements Runnable {

    final BaseWebviewActivity activity;
    final String firstValue;
    final String secondValue;

    InvokeAlipayCallbackRunnable(BaseWebviewActivity baseWebviewActivity, String first, String second)
    {
        activity = baseWebviewActivity;
        firstValue = first;
        secondValue = second;
    }

    @Override
    public void run()
    {
        // Escape the values so they stay inside the JavaScript string literals
        String first = String.valueOf(firstValue).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        String second = String.valueOf(secondValue).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        // Backslashes are doubled before quotes are escaped, so the added backslashes are not
        // doubled again: a'b becomes a\'b; with the steps reversed it would end as a\\'b, which
        // closes the literal. A null value becomes the text null.
        activity.mWebView.loadUrl((new StringBuilder()).append("javascript:").append(activity.mAlipaySdkHelper.getCallbackFunction()).append("('").append(first).append("', '").append(second).append("')").toString());
    }
}
