/*
 * Click handler for the password login button; it only forwards the click to TXZPwdLoginActivity's
 * static helper access$4100, passing the activity.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.view.View;

/**
 * 密码登录按钮监听器<br>
 */
class PwdLoginClickListener implements View.OnClickListener {
    final TXZPwdLoginActivity activity;

    PwdLoginClickListener(TXZPwdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        TXZPwdLoginActivity.access$4100(activity);
    }
}
