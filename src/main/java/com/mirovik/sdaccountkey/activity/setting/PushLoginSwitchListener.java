/*
 * Reacts to the login-reminder slip switch by logging the new state and passing it to
 * setPushLoginHintEnabled.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.util.Log;

import com.mirovik.sdaccountkey.util.view.SlipButton;

class PushLoginSwitchListener implements SlipButton.OnChangedListener {
    final TXZSettingsActivity activity;

    PushLoginSwitchListener(TXZSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnChanged(boolean checkState) {
        Log.i(TXZSettingsActivity.TAG, "mSlipBtnPushLogin 登录提醒:" + checkState);
        // Without a valid network the change is only logged and nothing is sent.
        if (activity.chkNetworkValid()) {
            activity.setPushLoginHintEnabled(checkState);
        }
    }
}
