/*
 * Click handler on the next-step forget-password screen that delegates to switchAccount. The
 * account-changing logic stays in the activity.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class ForgetPwdNextBackClickListener implements View.OnClickListener {
    final TXZForgetGesturePwdNextActivity_ activity;

    ForgetPwdNextBackClickListener(TXZForgetGesturePwdNextActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.switchAccount();
    }
}
