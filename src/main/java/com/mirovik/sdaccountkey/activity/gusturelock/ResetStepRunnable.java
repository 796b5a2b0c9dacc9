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
     * Unless a pattern was already saved, the setup steps return to step 1; the verify step (0)
     * stays, so a miss there does not open setting a new pattern. Timer and task are cancelled and
     * dropped so that the next scheduleClear creates fresh ones.
     */
    @Override
    public void run()
    {
        task.activity.lockPatternView.clearPattern();
        if(!LockSetupActivity.finishedSuccessfully && task.activity.step != 0)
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
