/*
 * Sends a message with what 2 to the activity's webviewHandler from a new thread.
 * WebviewMessageHandler maps 2 to a WebView goBack, run on the handler's thread.
 */
package com.mirovik.sdaccountkey.activity;

import android.os.Message;

// 通知 Handler 返回上一页
class WebviewGoBackThread extends Thread
{
    final BaseWebviewActivity activity;

    WebviewGoBackThread(BaseWebviewActivity baseoldwebviewactivity)
    {
        super();
        activity = baseoldwebviewactivity;
    }

    public void run()
    {
        Message message = new Message();
        message.what = 2;
        activity.webviewHandler.sendMessage(message);
    }
}
