/*
 * Click handler on the first forget-password screen that submits the entered code through
 * submitVerifyCode, the same call CodeCountdownTask makes.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class ForgetPwdBackClickListener implements View.OnClickListener {
    final TXZForgetGesturePwdActivity activity;

    ForgetPwdBackClickListener(TXZForgetGesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitVerifyCode();
    }
}
