/*
 * Handles what=0 ticks, such as those LockActivityTimerTask sends to activity.handler, by taking
 * one from remainingAttempts and updating LockActivity through access$4200. Other message codes
 * are ignored.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.os.Handler;
import android.os.Message;

import com.dloiajdoiefr.wiuqw.R;

class LockActivityHandler extends Handler {
    final LockActivity activity;

    LockActivityHandler(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 0:
                activity.remainingAttempts--;
                // At zero or below it passes null, resets failedAttempts, and cancels and nulls
                // lockTask and lockTimer, so no further ticks are scheduled.
                if (activity.remainingAttempts <= 0) {
                    LockActivity.access$4200(activity, null);
                    activity.failedAttempts = 0;
                    if (activity.lockTask != null) {
                        activity.lockTask.cancel();
                        activity.lockTask = null;
                    }
                    if (activity.lockTimer != null) {
                        activity.lockTimer.cancel();
                        activity.lockTimer.purge();
                        activity.lockTimer = null;
                    }
                } else {
                    // Otherwise the retry text is formatted with maxAttempts and the count now
                    // left, e.g. maxAttempts 30 and remainingAttempts 30 before the tick give the
                    // arguments (30, 29).
                    LockActivity.access$4200(activity, activity.getString(R.string.lockpattern_error_retry, new Object[] {
                            Integer.valueOf(activity.maxAttempts), Integer.valueOf(activity.remainingAttempts)
                    }));
                }
                break;
        }
    }
}
