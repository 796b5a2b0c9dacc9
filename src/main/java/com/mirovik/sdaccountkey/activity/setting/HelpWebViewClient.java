/*
 * Tracks a help page load for TXZHelpActivity. onPageStarted shows a loading dialog and arms a
 * fresh timeout timer. onPageFinished or onReceivedError then set bFinish, hide the dialog and
 * post message 0 or 1 to updateUIHandler. The shared bFinish flag stops HelpTimeoutTask from
 * reporting once either callback has run. mIsError keeps the WebView hidden after an error.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Timer;

class HelpWebViewClient extends WebViewClient {

    final TXZHelpActivity helpActivity;

    HelpWebViewClient(TXZHelpActivity a) {
        this.helpActivity = a;
    }

    public void onPageFinished(WebView view, String url) {
        Log.d(TXZHelpActivity.TAG, "onPageFinished start ...");
        super.onPageFinished(view, url);
        helpActivity.bFinish = true;
        helpActivity.hideProgressDialog();
        helpActivity.updateUIHandler.obtainMessage(0).sendToTarget();
        if (!helpActivity.mIsError)
        {
            helpActivity.wvHelp.setVisibility(View.VISIBLE);	
        }
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.d(TXZHelpActivity.TAG, "onPageStarted start ...");
        helpActivity.showDialogLoading("正在加载...");
        // Any earlier timer is cancelled, so only one timeout runs per page load.
        if (helpActivity.timer != null) {
            helpActivity.timer.cancel();
        }
        helpActivity.timer = new Timer();
        HelpTimeoutTask tt = new HelpTimeoutTask(this);
        // 1E4 is 10,000 ms, so the timeout first fires 10 seconds after the page starts.
        helpActivity.timer.schedule(tt, (long) 1E4, (long) 1E4);
    }

    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        helpActivity.bFinish = true;
        Log.d(TXZHelpActivity.TAG, "onReceivedError start ...");
        helpActivity.hideProgressDialog();
        helpActivity.updateUIHandler.obtainMessage(1).sendToTarget();
        helpActivity.mIsError =true;
    }
}
