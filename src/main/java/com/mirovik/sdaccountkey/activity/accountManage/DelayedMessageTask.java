/*
 * Timer task that posts an empty message with what 10 to the activity's handler, so the handling
 * runs on the handler's thread rather than the timer thread.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import java.util.TimerTask;

class DelayedMessageTask extends TimerTask
{
    final TXZAccountSecurityDetailsActivity activity;

    DelayedMessageTask(TXZAccountSecurityDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.handler.sendEmptyMessage(10);
    }
}
