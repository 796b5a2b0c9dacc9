/*
 * Click handler that hides the web view activity's dialog through hideDialog.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class HideDialogClickListener implements android.view.View.OnClickListener {

    final BaseWebviewActivity activity;

    HideDialogClickListener(BaseWebviewActivity baseWebviewActivity)
    {
        activity = baseWebviewActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideDialog();
    }
}
