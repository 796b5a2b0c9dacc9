/*
 * Click handler that closes the activity's dialog through hideDialog rather than hideDialogNow.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class FuncHideDialogClickListener implements android.view.View.OnClickListener {

    final BaseActivity activity;

    FuncHideDialogClickListener(BaseActivity basefuncactivity)
    {
        activity = basefuncactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideDialog();
    }
}
