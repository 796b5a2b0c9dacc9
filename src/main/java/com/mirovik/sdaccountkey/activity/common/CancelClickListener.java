/*
 * Cancel handler for a dialog run by a DialogController: it closes the dialog right away, then
 * tells the callback with both flags false, the same report the mismatch and failure notices send.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.view.View;

import com.mirovik.sdaccountkey.activity.DialogController;

final class CancelClickListener implements View.OnClickListener
{
    final DialogController activity;

    final DialogActionCallback callback;

    CancelClickListener(DialogController activity,
            DialogActionCallback callback)
    {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideDialogNow();
        callback.onAction(false, false);
    }
}
