/*
 * Slide listener that confirms through doConfirm when the slide-to-unlock control is opened.
 */
package com.mirovik.sdaccountkey.activity;

import com.mirovik.sdaccountkey.util.view.SlidButton;

class SlideUnlockListener implements SlidButton.onSlipListener {

    final BaseWebviewActivity activity;

    SlideUnlockListener(BaseWebviewActivity baseWebviewActivity)
    {
        activity = baseWebviewActivity;
    }

    @Override
    public void open()
    {
        // The check stops a slide that finishes while the activity is closing from running the
        // confirm flow.
        if (!activity.isFinishing())
        {
            activity.doConfirm();
        }
    }
}
