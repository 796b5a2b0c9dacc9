package com.mirovik.sdaccountkey.activity.gusturelock;

class ResetStepRunnable
    implements Runnable
{

    final LockSetupTimerTask task;

    ResetStepRunnable(LockSetupTimerTask locksetuptimertask)
    {
        task = locksetuptimertask;
    }

    /**
     * The setup steps return to step 1 (also when a pattern is already saved, as in modify: else
     * the screen stays in step 4, which takes no drawing); the verify step (0) stays, so a miss
     * there does not open setting a new pattern. Timer and task are cancelled and dropped so that
     * the next scheduleClear creates fresh ones.
     */
    @Override
    public void run()
    {
        task.activity.lockPatternView.clearPattern();
        if(task.activity.step != 0)
        {
            task.activity.step = 1;
            task.activity.handleStep();
        }
        if(task.activity.clearTimer != null)
        {
            task.activity.clearTimer.cancel();
            task.activity.clearTimer = null;
        }
        if(task.activity.clearTask != null)
        {
            task.activity.clearTask.cancel();
            task.activity.clearTask = null;
        }
    }
}
