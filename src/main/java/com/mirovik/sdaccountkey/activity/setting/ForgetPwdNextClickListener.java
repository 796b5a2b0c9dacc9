/*
 * Click handler on the first forget-password screen whose only action is the activity's
 * fetchSecurityInfo call.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class ForgetPwdNextClickListener implements View.OnClickListener {
    final TXZForgetGesturePwdActivity_ activity;

    ForgetPwdNextClickListener(TXZForgetGesturePwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.fetchSecurityInfo();
    }
}
