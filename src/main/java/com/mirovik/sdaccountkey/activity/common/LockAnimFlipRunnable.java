/*
 * UI-thread step of the lock animation. Each run adds one to the activity's flipCount and shows
 * either the locked or the unlocked view. On the fourth run it cancels the timer and finishes the
 * activity.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.view.View;

class LockAnimFlipRunnable implements Runnable {
	final LockAnimTimerTask task;

	LockAnimFlipRunnable(LockAnimTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.lockActivity.flipCount++;

		// 计数到4时停止计时并关闭页面
		if (task.lockActivity.flipCount >= 4) {
			task.timer.cancel();
			task.lockActivity.finish();
		} else {
			// Worked example: with startUnlocked false, counts 1, 2 and 3 show locked, locked,
			// unlocked. With startUnlocked true, they show unlocked, unlocked, locked.
			if ((task.lockActivity.flipCount == 1 && !task.lockActivity.startUnlocked)
					|| (task.lockActivity.flipCount != 1 && ((task.lockActivity.flipCount % 2 == 1) == task.lockActivity.startUnlocked))) {
				task.lockActivity.lockedView.setVisibility(View.VISIBLE);
				task.lockActivity.unlockedView.setVisibility(View.GONE);
			} else {
				task.lockActivity.unlockedView.setVisibility(View.VISIBLE);
				task.lockActivity.lockedView.setVisibility(View.GONE);
			}
		}
	}
}
