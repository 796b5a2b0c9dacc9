package com.mirovik.sdaccountkey.activity;

import android.view.View;

/**
 * Runnable that shows the web view's confirm control as either the slide-to-unlock view or the
 * confirm button, with a tip or label text and an enabled state, all given as strings.
 */
class UpdateConfirmControlsRunnable implements Runnable {

    final BaseWebviewActivity activity;
    final String confirmType;
    final String confirmText;
    final String enableState;

    UpdateConfirmControlsRunnable(BaseWebviewActivity baseWebviewActivity, String type, String text, String state)
    {
        activity = baseWebviewActivity;
        confirmType = type;
        confirmText = text;
        enableState = state;
    }

    @Override
    public void run()
    {
        // Both controls are hidden first, so a type other than "0" or "1" leaves neither showing.
        activity.mLayoutConfirmBtn.setVisibility(View.GONE);
        activity.mDWSldingUnlockView.setVisibility(View.GONE);
        // "0": slide-to-unlock control, "1": confirm button
        if ("0".equals(confirmType))
        {
            activity.mDWSldingUnlockView.setVisibility(View.VISIBLE);
            activity.mDWSldingUnlockView.setTip(confirmText);
            // A state other than 0 or 1 leaves the control's enabled flag as it already was.
            if ("0".equals(enableState))
            {
                activity.mDWSldingUnlockView.setEnabled(false);
            } else
            if ("1".equals(enableState))
            {
                activity.mDWSldingUnlockView.setEnabled(true);
                return;
            }
        } else
        if ("1".equals(confirmType))
        {
            activity.mLayoutConfirmBtn.setVisibility(View.VISIBLE);
            activity.mBtnConfirm.setText(confirmText);
            if ("0".equals(enableState))
            {
                activity.mBtnConfirm.setEnabled(false);
                return;
            }
            // Any other state falls through with the button's enabled flag unchanged.
            if ("1".equals(enableState))
            {
                activity.mBtnConfirm.setEnabled(true);
                return;
            }
        }
    }
}
