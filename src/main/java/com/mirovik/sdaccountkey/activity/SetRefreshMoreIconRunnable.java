/*
 * Runnable that sets the activity's more-button image to the HTML refresh selector drawable.
 */
package com.mirovik.sdaccountkey.activity;

import com.accountkey.app.R;

class SetRefreshMoreIconRunnable implements Runnable {

    final BaseWebviewActivity activity;

    SetRefreshMoreIconRunnable(BaseWebviewActivity baseWebviewActivity)
    {
        activity = baseWebviewActivity;
    }

    @Override
    public void run()
    {
        activity.mMoreImageView.setImageResource(R.drawable.txz_html_refresh_selector);
    }
}
