/*
 * Closes the bottom popup menu first and then calls the activity's refresh(), so the menu is gone
 * before refresh runs.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class RefreshOnClickListener
    implements android.view.View.OnClickListener
{

    RefreshOnClickListener(BaseWebviewActivity basewebviewactivity)
    {
        activity = basewebviewactivity;
    }

    public void onClick(View view)
    {
        activity.hideBottomButtonPopupMenu();
        activity.refresh();
    }

    final BaseWebviewActivity activity;
}
