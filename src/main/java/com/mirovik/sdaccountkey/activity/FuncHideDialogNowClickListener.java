/*
 * Click handler that closes the activity's dialog through hideDialogNow on every click.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class FuncHideDialogNowClickListener implements android.view.View.OnClickListener {

    final BaseActivity activity;

    FuncHideDialogNowClickListener(BaseActivity basefuncactivity)
    {
        activity = basefuncactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideDialogNow();
    }
}
