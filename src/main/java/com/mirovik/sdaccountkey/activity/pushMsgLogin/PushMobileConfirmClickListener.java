/*
 * Confirm button handler for the mobile-account gesture login. Unless the activity is finishing,
 * it shows a submitting progress dialog and calls confirmLogin with false and an empty string.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

class PushMobileConfirmClickListener implements View.OnClickListener {
	final PushGestureMobileAccountLogin activity;
	PushMobileConfirmClickListener(PushGestureMobileAccountLogin activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			activity.showDialogLoading(activity.getString(R.string.common_progress_submit));
			activity.confirmLogin(activity, false, "");
		}
	}
}
