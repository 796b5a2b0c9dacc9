/*
 * Reacts to WebView state messages. A what of 0 calls onLoad. A what of 1 clears mIsError, loads
 * the bundled error page (error.html when mWebViewFullScreen is set, error_small.html otherwise)
 * and blanks the action bar title. Other codes are ignored.
 */
package com.mirovik.sdaccountkey.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Webview状态处理Handler
 *
 */
class WebviewStateHandler extends Handler
{

    WebviewStateHandler(BaseWebviewActivity basewebviewactivity)
    {
        super();
        activity = basewebviewactivity;
    }

    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 0:
            activity.onLoad();
            break;
        case 1:
            activity.mIsError = false;
            if(activity.mWebViewFullScreen)
                activity.loadUrl("file:///android_asset/err/error.html");
            else
                activity.loadUrl("file:///android_asset/err/error_small.html");
            activity.initTitleOfActionBar("");
            break;
        default:
            break;
        }
    }

    final BaseWebviewActivity activity;
}
