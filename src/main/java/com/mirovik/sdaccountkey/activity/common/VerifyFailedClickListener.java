/*
 * Button handler for the failed-verification notice; through parent.parent it reaches the
 * SmsVerifyClickListener, closes its dialog and reports false, false to the callback.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.view.View;

class VerifyFailedClickListener implements View.OnClickListener
{
    final SmsVerifyCallback parent;

    VerifyFailedClickListener(SmsVerifyCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(View v)
    {
        parent.parent.activity.hideDialogNow();
        parent.parent.callback.onAction(false, false);
    }
}
