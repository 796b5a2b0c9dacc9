/*
 * Reacts to the message-reminder slip switch by logging the new state and passing it to
 * setPushMsgEnabled.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.util.Log;

import com.mirovik.sdaccountkey.util.view.SlipButton;

class PushMsgSwitchListener implements SlipButton.OnChangedListener {
    final TXZSettingsActivity activity;

    PushMsgSwitchListener(TXZSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnChanged(boolean checkState) {
        Log.i(TXZSettingsActivity.TAG, "mSlipBtnPushMsg 消息提醒:" + checkState);

        // If chkNetworkValid fails, nothing is sent and only the log entry remains.
        if (activity.chkNetworkValid()) {
            activity.setPushMsgEnabled(checkState);
        }
    }
}
