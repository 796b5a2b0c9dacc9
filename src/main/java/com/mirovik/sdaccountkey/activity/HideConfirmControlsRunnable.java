/*
 * Runnable that sets the confirm button layout and the slide-unlock view to GONE, so neither takes
 * up layout space; UpdateConfirmControlsRunnable starts from this same state.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

/**
 * Hides both confirm controls.
 */
class HideConfirmControlsRunnable implements Runnable {

    final BaseWebviewActivity activity;

    HideConfirmControlsRunnable(BaseWebviewActivity baseWebviewActivity)
    {
        activity = baseWebviewActivity;
    }

    @Override
    public void run()
    {
        activity.mLayoutConfirmBtn.setVisibility(View.GONE);
        activity.mDWSldingUnlockView.setVisibility(View.GONE);
    }
}
