/*
 * On each timer tick, sends the next step index to CRM_Tel_Calling's handler, cycling 0, 1, 2, so
 * the view changes run on the handler's thread.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.os.Message;

import java.util.TimerTask;

class CallingTimerTask extends TimerTask {

    final CRM_Tel_Calling owner;

    CallingTimerTask(CRM_Tel_Calling owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Wrapping first keeps arg1 in 0..2: a stored 5 becomes 2, is sent, and 3 is stored.
        owner.stepIndex = owner.stepIndex % 3;
        final Message message = owner.handler.obtainMessage(1);
        message.arg1 = owner.stepIndex;
        owner.stepIndex++;
        owner.handler.sendMessage(message);
    }
}
