/*
 * Click handler for the cancel button of the re-verify dialog. It only hides the dialog on the
 * callback's activity.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
	final AutoLoginCallback callback;
	CancelDialogClickListener(AutoLoginCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		callback.activity.hideDialog();
	}
}
