/*
 * Runs on its Looper's thread and lights one of three step views of CRM_Tel_Calling per message;
 * messages with what 1 carry the step index in arg1, as sent by CallingTimerTask.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.os.Handler;
import android.os.Message;

class CallingHandler extends Handler {

    final CRM_Tel_Calling owner;

    CallingHandler(CRM_Tel_Calling owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // An arg1 of 0, 1 or 2 gives that step the active drawable and the other two the
                // inactive one; any other arg1, or any what other than 1, changes nothing.
                switch (msg.arg1) {
                    case 0:
                        owner.stepOneView.setBackgroundDrawable(owner.activeDrawable);
                        owner.stepTwoView.setBackgroundDrawable(owner.inactiveDrawable);
                        owner.stepThreeView.setBackgroundDrawable(owner.inactiveDrawable);
                        break;

                    case 1:
                        owner.stepOneView.setBackgroundDrawable(owner.inactiveDrawable);
                        owner.stepTwoView.setBackgroundDrawable(owner.activeDrawable);
                        owner.stepThreeView.setBackgroundDrawable(owner.inactiveDrawable);
                        break;

                    case 2:
                        owner.stepOneView.setBackgroundDrawable(owner.inactiveDrawable);
                        owner.stepTwoView.setBackgroundDrawable(owner.inactiveDrawable);
                        owner.stepThreeView.setBackgroundDrawable(owner.activeDrawable);
                        break;
                }
                break;
            }
        }
    }
}
