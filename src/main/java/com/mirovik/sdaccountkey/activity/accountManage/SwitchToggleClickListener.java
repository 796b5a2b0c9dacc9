/*
 * Flips the activity's staticPwdLock on click and pushes the new value to the slip button. A click
 * here and a slide of the switch, through CreateAccountSwitchListener, change the same flag.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

import com.mirovik.sdaccountkey.util.view.SlipButton;

class SwitchToggleClickListener implements View.OnClickListener {
    final CreateNewAccountActivity activity;
    final SlipButton switchView;

    SwitchToggleClickListener(CreateNewAccountActivity activity, SlipButton switchView) {
        this.activity = activity;
        this.switchView = switchView;
    }

    @Override
    public void onClick(View v) {
        activity.staticPwdLock = !activity.staticPwdLock;
        switchView.setNowChoose(activity.staticPwdLock);
    }
}
