/*
 * Click listener that submits the entered verification code through the activity's
 * submitVerifyCode on each click.
 */
package com.mirovik.sdaccountkey.activity.login;

import android.view.View;

class VerifyClickListener implements View.OnClickListener {
    final TXZWoaPhoneRegisterActivity activity;

    VerifyClickListener(TXZWoaPhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitVerifyCode();
    }
}
