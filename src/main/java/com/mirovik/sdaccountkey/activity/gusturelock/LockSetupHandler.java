/*
 * Drives the countdown on LockSetupActivity from what=0 messages. Each message takes one from
 * remainingSeconds, then either shows the red retry text and calls scheduleClear, or at zero shows
 * the gray info text and stops the countdown. Other codes are ignored.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.os.Handler;
import android.os.Message;

import com.dloiajdoiefr.wiuqw.R;

class LockSetupHandler extends Handler {

    final LockSetupActivity activity;

    LockSetupHandler(LockSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;

            case 0:
                activity.remainingSeconds = activity.remainingSeconds - 1;
                if (activity.remainingSeconds <= 0) {
                    activity.showInfo(activity.getString(R.string.lockpattern_info_4), LockSetupActivity.GRAY_COLOR);
                    // errorCount restarts at zero, and the task and timer are cancelled and nulled
                    // so no further ticks arrive.
                    activity.errorCount = 0;
                    if (activity.countdownTask != null) {
                        activity.countdownTask.cancel();
                        activity.countdownTask = null;
                    }
                    if (activity.countdownTimer != null) {
                        activity.countdownTimer.cancel();
                        activity.countdownTimer.purge();
                        activity.countdownTimer = null;
                    }
                } else {
                    // The first format argument is the fixed 5, not a field; with remainingSeconds
                    // 12 the arguments are (5, 12).
                    activity.showInfo(activity.getString(R.string.lockpattern_error_retry, new Object[] {
                            Integer.valueOf(5), Integer.valueOf(activity.remainingSeconds)
                    }), LockSetupActivity.RED_COLOR);
                    activity.scheduleClear();
                }
                break;
        }
    }
}
