/*
 * Turns what=0 ticks, such as those LockCheckTimerTask sends to activity.handler, into a
 * countdown. Each tick takes one from remainingSeconds and either rewrites errorText with the time
 * left or, at zero, stops the countdown. Other message codes are ignored.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

class LockCheckHandler extends Handler {
    final LockCheckActivity activity;

    LockCheckHandler(LockCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;

            case 0:
                // remainingSeconds is decremented before the check, so a value of 1 reaches 0 on
                // this tick and takes the zero branch.
                activity.remainingSeconds = activity.remainingSeconds - 1;
                if (activity.remainingSeconds <= 0) {
                    // At zero the message is hidden, attemptCount restarts and the timer is torn
                    // down so no further ticks arrive.
                    activity.errorText.setVisibility(View.GONE);
                    activity.attemptCount = 0;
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
                    // The retry text gets totalSeconds and the seconds now left, e.g. (30, 12)
                    // when remainingSeconds drops from 13 to 12.
                    activity.errorText.setText(activity.getString(R.string.lockpattern_error_retry,
                            new Object[] {
                                    Integer.valueOf(activity.totalSeconds), Integer.valueOf(activity.remainingSeconds)
                            }));
                }
                break;
        }
    }
}
