/*
 * Click handler that closes the bottom popup menu and then asks the activity to refresh.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class RefreshClickListener implements android.view.View.OnClickListener {

    final BaseWebviewActivity activity;

    RefreshClickListener(BaseWebviewActivity baseWebviewActivity)
    {
        activity = baseWebviewActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideBottomButtonPopupMenu();
        activity.refresh();
    }
}
