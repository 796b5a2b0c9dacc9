/*
 * Dismiss listener that reacts to its popup closing by telling the activity to hide its progress
 * dialog.
 */
package com.mirovik.sdaccountkey.activity;

import android.widget.PopupWindow;

class FuncProgressDismissListener implements android.widget.PopupWindow.OnDismissListener {

    final BaseActivity activity;

    FuncProgressDismissListener(BaseActivity basefuncactivity)
    {
        activity = basefuncactivity;
    }

    @Override
    public void onDismiss()
    {
        activity.hideProgressDialog();
    }
}
