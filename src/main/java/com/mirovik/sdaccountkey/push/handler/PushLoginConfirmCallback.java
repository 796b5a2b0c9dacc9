/*
 * Receives a network response and, on success, opens the push login confirmation screen.
 * onResponse casts the model to AccountInfo and passes it to launchConfirmActivity. That method
 * does nothing unless the code is 0 and the model is non-null. It chooses the gesture-confirm
 * activity when a gesture password is valid, and the slide-confirm one otherwise.
 */
package com.mirovik.sdaccountkey.push.handler;

import android.content.Intent;
import android.util.Log;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.OpenPushGestureConfirmLoginBuilder;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.OpenPushGestureConfirmLogin_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.OpenPushSlideConfirmLoginBuilder;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.OpenPushSlideConfirmLogin_;
import com.mirovik.sdaccountkey.model.account.AccountInfo;
import com.mirovik.sdaccountkey.net.ObjectCallback;

class PushLoginConfirmCallback implements ObjectCallback {
	final PushOpenConfirmHandler owner;
	
	PushLoginConfirmCallback(PushOpenConfirmHandler owner) {
		this.owner = owner;
	}

	public void launchConfirmActivity(int code, String msg, AccountInfo model) {
		if (code == 0 && model != null) {
			try {
				
				if (LoginManager.isGesturePwdValid(AkApplication.getInstance())) {
					// The new-task flag is set because the start goes through the application
					// instance rather than an activity.
					OpenPushGestureConfirmLoginBuilder intent = OpenPushGestureConfirmLogin_
							.newIntentBuilder(AkApplication.getInstance()).flags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setConfirmDisplayContent(model).start();
				} else {
					OpenPushSlideConfirmLoginBuilder intent = OpenPushSlideConfirmLogin_
							.newIntentBuilder(AkApplication.getInstance()).flags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setConfirmDisplayContent(model).start();
				}
			} catch (Exception e) {
				// Any failure while building or starting either activity is logged under the
				// owner's tag and swallowed.
				Log.e(PushOpenConfirmHandler.TAG, "exception:", e);
			}
		}
	}

	@Override
	public void onResponse(int code, String msg, Object model) {
		// A model that is not an AccountInfo throws ClassCastException here, outside the try
		// block.
		launchConfirmActivity(code, msg, (AccountInfo) model);
	}

}
