/*
 * Starts LockCheckActivity_ for a result with mode 1 and the stored URL. The outcome returns to
 * the activity's onActivityResult with request code 100.
 */
package com.mirovik.sdaccountkey.activity;

import com.mirovik.sdaccountkey.activity.gusturelock.LockCheckActivity_;

class LockCheckStartRunnable
    implements Runnable
{

    LockCheckStartRunnable(BaseWebviewActivity basewebviewactivity, String s)
    {
        activity = basewebviewactivity;
        url = s;
    }

    public void run()
    {
        LockCheckActivity_.intent(activity).withMode(1).withUrl(url).startForResult(100);
    }

    final BaseWebviewActivity activity;
    final String url;
}
