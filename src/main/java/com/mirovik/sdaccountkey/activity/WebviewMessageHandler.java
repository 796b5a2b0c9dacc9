/*
 * Runs WebView navigation on request: what 1 reloads, what 2 goes back, and other codes are
 * ignored. With no looper argument it binds to the creating thread's looper, so the reload and
 * go-back threads can send to it from the background.
 */
package com.mirovik.sdaccountkey.activity;

import android.os.Handler;
import android.os.Message;

class WebviewMessageHandler extends Handler
{

    WebviewMessageHandler(BaseWebviewActivity baseoldwebviewactivity)
    {
        super();
        activity = baseoldwebviewactivity;
    }

    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1:
            activity.mWebView.reload();
            break;
        case 2:
            activity.mWebView.goBack();
            break;
        default:
            break;
        }
    }

    final BaseWebviewActivity activity;
}
