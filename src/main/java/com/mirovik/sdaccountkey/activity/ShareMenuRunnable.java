package com.mirovik.sdaccountkey.activity;

import com.mirovik.sdaccountkey.share.ShareHelper;

/**
 * Posted to open the share menu for the page; the result goes back to the page through
 * handleShareResult.
 */
class ShareMenuRunnable implements Runnable {

    final BaseWebviewActivity activity;

    ShareMenuRunnable(BaseWebviewActivity baseWebviewActivity)
    {
        activity = baseWebviewActivity;
    }

    @Override
    public void run()
    {
        (new ShareHelper(activity)).share();
    }
}
