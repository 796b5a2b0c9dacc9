/*
 * On a click, flips the activity's staticPwdLock flag and pushes the new value into the slip
 * button, so the flag and the button's shown state stay the same. For example, false becomes true
 * and the button is set to true.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.view.View;

import com.mirovik.sdaccountkey.util.view.SlipButton;

class SlipClickListener implements View.OnClickListener {
    final TXZPwdLoginActivity activity;
    final SlipButton slipButton;

    SlipClickListener(TXZPwdLoginActivity activity, SlipButton button) {
        this.activity = activity;
        this.slipButton = button;
    }

    @Override
    public void onClick(View v) {
        activity.staticPwdLock = (!activity.staticPwdLock);
        this.slipButton.setNowChoose(this.activity.staticPwdLock);
    }
}
