/*
 * Cancel button of the dialog AutoLoginCallback shows for code -10801005; it only hides the dialog
 * and leaves the activity open.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class LoginExpiredCancelListener
    implements android.view.View.OnClickListener
{

    LoginExpiredCancelListener(AutoLoginCallback callback)
    {
        owner = callback;
    }

    public void onClick(View view)
    {
        owner.activity.hideDialog();
    }

    final AutoLoginCallback owner;
}
