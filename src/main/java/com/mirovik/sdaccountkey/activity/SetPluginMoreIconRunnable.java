/*
 * Runnable that sets the activity's more-button image to the plugin-more drawable.
 */
package com.mirovik.sdaccountkey.activity;

import com.accountkey.app.R;

class SetPluginMoreIconRunnable implements Runnable {

    final BaseWebviewActivity activity;

    SetPluginMoreIconRunnable(BaseWebviewActivity baseWebviewActivity)
    {
        activity = baseWebviewActivity;
    }

    @Override
    public void run()
    {
        activity.mMoreImageView.setImageResource(R.drawable.bg_plugin_more_btn);
    }
}
