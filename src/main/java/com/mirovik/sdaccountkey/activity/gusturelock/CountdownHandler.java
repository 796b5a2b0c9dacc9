/*
 * Handler that moves the lockout countdown of a KeyLoginLockSetupActivity on by one second for
 * each message 0 it receives. While seconds remain it shows them; once the count reaches zero it
 * clears the failure count and stops the refresh timer.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.os.Handler;
import android.os.Message;

import com.dloiajdoiefr.wiuqw.R;

class CountdownHandler extends Handler {
    final KeyLoginLockSetupActivity activity;
    CountdownHandler(KeyLoginLockSetupActivity  lockSetupActivity){
        activity = lockSetupActivity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                // The count drops before the check, so with lockoutSeconds at 2 the first message
                // shows 1 second left and the second ends the lockout.
                activity.lockoutSeconds--;
                if (activity.lockoutSeconds <= 0) {
                    // lockout expired
                    activity.showMessage(activity.getString(R.string.lockpattern_info_4),
                            KeyLoginLockSetupActivity.COLOR_NORMAL, false, null);
                    // Once the countdown ends, the failure count starts over and the lockout flag
                    // is cleared.
                    activity.failedAttempts = 0;
                    activity.lockedOut = false;
                    // cancel timers
                    if (activity.refreshTask != null) {
                        activity.refreshTask.cancel();
                        activity.refreshTask = null;
                    }
                    if (activity.refreshTimer != null) {
                        activity.refreshTimer.cancel();
                        activity.refreshTimer.purge();
                        activity.refreshTimer = null;
                    }

                } else {
                    // still locked out: show remaining seconds
                    activity.lockedOut = true;
                    activity.showMessage(activity.getString(R.string.lockpattern_error_retry,
                            5,
                            activity.lockoutSeconds), KeyLoginLockSetupActivity.COLOR_ERROR, true, null);
                    // The feedback reset is scheduled on every tick that leaves seconds remaining,
                    // not only on the first.
                    activity.scheduleFeedbackReset();
                }
                break;
            }
        }
    }
}
