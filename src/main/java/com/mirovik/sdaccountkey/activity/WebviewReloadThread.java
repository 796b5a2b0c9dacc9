/*
 * Sends a message with what 1 to the activity's webviewHandler from a new thread.
 * WebviewMessageHandler treats 1 as a WebView reload, run on the handler's thread.
 */
package com.mirovik.sdaccountkey.activity;

import android.os.Message;

// 通知 Handler 刷新页面
class WebviewReloadThread extends Thread
{
    final BaseWebviewActivity activity;

    WebviewReloadThread(BaseWebviewActivity baseoldwebviewactivity)
    {
        super();
        activity = baseoldwebviewactivity;
    }

    public void run()
    {
        Message message = new Message();
        message.what = 1;
        activity.webviewHandler.sendMessage(message);
    }
}
