/*
 * Timer task that, on each run, posts a message with what set to 1 to the owner's handler,
 * carrying the current animation step.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.os.Message;

import java.util.TimerTask;

class CallingAnimationTask extends TimerTask
{
	final CRM_Tel_Calling	owner;

	CallingAnimationTask(CRM_Tel_Calling owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// Wraps the step into 0..2 before sending it, so the steps cycle 0, 1, 2, 0; a stored step
		// of 3 becomes 0.
		owner.animationStep = (owner.animationStep % 3);

		Message uiMsg = owner.handler.obtainMessage(1);
		uiMsg.arg1 = owner.animationStep;
		owner.animationStep += 1;
		owner.handler.sendMessage(uiMsg);
	}
}
