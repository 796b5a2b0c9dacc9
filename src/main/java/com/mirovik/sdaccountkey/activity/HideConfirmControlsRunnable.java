package com.mirovik.sdaccountkey.activity;

/**
 * Hides both confirm controls; 8 is View.GONE.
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
        activity.mLayoutConfirmBtn.setVisibility(8);
        activity.mDWSldingUnlockView.setVisibility(8);
    }
}
