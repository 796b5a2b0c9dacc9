/*
 * Click handler that closes the activity's dialog through hideDialogNow.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class FuncDismissDialogClickListener implements android.view.View.OnClickListener {

    final BaseActivity activity;

    FuncDismissDialogClickListener(BaseActivity basefuncactivity)
    {
        activity = basefuncactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideDialogNow();
    }
}
