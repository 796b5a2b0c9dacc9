/*
 * Click handler that forwards every click to the activity's doConfirm, the same call
 * SlideUnlockListener makes after a slide.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class ConfirmClickListener implements android.view.View.OnClickListener {

    final BaseWebviewActivity activity;

    ConfirmClickListener(BaseWebviewActivity baseWebviewActivity)
    {
        activity = baseWebviewActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.doConfirm();
    }
}
