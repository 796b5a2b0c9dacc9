/*
 * Button handler for the notice that the verified number differs from the login number; through
 * parent.parent it reaches the SmsVerifyClickListener, closes its dialog and reports false, false.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.view.View;

class PhoneMismatchClickListener implements View.OnClickListener
{
    final SmsVerifyCallback parent;

    PhoneMismatchClickListener(SmsVerifyCallback parent)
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
