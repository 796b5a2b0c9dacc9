/*
 * Click handler for the one-button error dialog that AutoLoginCallback shows. It only hides the
 * dialog on the callback's activity.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.view.View;

class OneButtonDialogListener implements View.OnClickListener {
	final AutoLoginCallback callback;
	OneButtonDialogListener(AutoLoginCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		callback.activity.hideDialog();
	}
}
