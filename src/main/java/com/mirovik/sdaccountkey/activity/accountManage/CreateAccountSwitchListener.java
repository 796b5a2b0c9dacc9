/*
 * Copies each change of the slip button into the activity's staticPwdLock flag, keeping the flag
 * in step with the switch on screen.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.util.view.SlipButton.OnChangedListener;

class CreateAccountSwitchListener implements OnChangedListener {
    final CreateNewAccountActivity activity;

    CreateAccountSwitchListener(CreateNewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnChanged(boolean checkState) {
        activity.staticPwdLock = checkState;
    }
}
