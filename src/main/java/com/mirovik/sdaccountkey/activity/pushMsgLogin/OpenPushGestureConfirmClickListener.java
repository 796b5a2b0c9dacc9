/*
 * Confirm button handler for the gesture push login. Unless the activity is finishing, it shows a
 * submitting progress dialog and then calls performPushLogin with false and an empty string.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

class OpenPushGestureConfirmClickListener implements View.OnClickListener {

	final OpenPushGestureConfirmLogin activity;
	OpenPushGestureConfirmClickListener(OpenPushGestureConfirmLogin activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		if (!activity.isFinishing()) {
			activity.showDialogLoading(activity.getString(R.string.common_progress_submit));
			activity.performPushLogin(activity, false, "");
		}
	}
}
