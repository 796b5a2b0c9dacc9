/*
 * Sets the action bar title through initTitleOfActionBar and also writes the same text into
 * mTvTitle, skipping that step when mTvTitle is null.
 */
package com.mirovik.sdaccountkey.activity;

class SetTitleRunnable
    implements Runnable
{

    SetTitleRunnable(BaseWebviewActivity basewebviewactivity, String s)
    {
        activity = basewebviewactivity;
        title = s;
    }

    public void run()
    {
        activity.initTitleOfActionBar(title);
        if(activity.mTvTitle != null)
            activity.mTvTitle.setText(title);
    }

    final BaseWebviewActivity activity;
    final String title;
}
