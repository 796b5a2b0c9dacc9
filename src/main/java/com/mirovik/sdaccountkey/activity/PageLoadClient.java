/*
 * WebViewClient that tracks one page load for the activity with the shared flags bFinish and
 * mIsError and a Timer whose PageLoadTimeoutTask reports a timeout.
 */
package com.mirovik.sdaccountkey.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Timer;

class PageLoadClient extends WebViewClient {

    final BaseWebviewActivity activity;

    PageLoadClient(BaseWebviewActivity baseWebviewActivity)
    {
        super();
        activity = baseWebviewActivity;
    }

    @Override
    public void onPageFinished(WebView webview, String url)
    {
        Log.d(BaseWebviewActivity.TAG, "onPageFinished");
        super.onPageFinished(webview, url);
        // Setting bFinish here keeps a timeout that fires later from reporting an error.
        activity.bFinish = true;
        activity.hideProgressDialog();
        // The success message is sent and the WebView is made visible only when no error has been recorded.
        if (!activity.mIsError)
        {
            // Message 0 on updateUIHandler marks success; the error paths send 1.
            activity.updateUIHandler.obtainMessage(0).sendToTarget();
            activity.mWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageStarted(WebView webview, String url, Bitmap favicon)
    {
        super.onPageStarted(webview, url, favicon);
        Log.d(BaseWebviewActivity.TAG, "onPageStarted");
        // Cancelling the previous timer means only one timeout task exists per load.
        if (activity.timer != null)
        {
            activity.timer.cancel();
        }
        activity.timer = new Timer();
        PageLoadTimeoutTask timeoutTask = new PageLoadTimeoutTask(this);
        // activity.timeout is both the delay and the period, but the task cancels the timer on its
        // first run, so it fires once.
        activity.timer.schedule(timeoutTask, activity.timeout, activity.timeout);
    }

    @Override
    public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        // bFinish is set here too, so the timeout will not send a second error message for this
        // load.
        activity.bFinish = true;
        Log.d(BaseWebviewActivity.TAG, (new StringBuilder()).append("onReceivedError:").append(errorCode).append(" ").append(description).toString());
        activity.hideProgressDialog();
        // mIsError makes the later onPageFinished skip the success message and keep the WebView's
        // visibility unchanged.
        activity.mIsError = true;
        activity.updateUIHandler.obtainMessage(1).sendToTarget();
    }
}
