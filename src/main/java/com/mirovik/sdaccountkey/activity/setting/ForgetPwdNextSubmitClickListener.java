/*
 * Click handler on the next-step forget-password screen whose only action is calling
 * submitStaticPwd on the activity.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class ForgetPwdNextSubmitClickListener implements View.OnClickListener {
    final TXZForgetGesturePwdNextActivity activity;

    ForgetPwdNextSubmitClickListener(TXZForgetGesturePwdNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitStaticPwd();
    }
}
