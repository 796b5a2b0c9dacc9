/*
 * Dialog button handler that only dismisses the dialog it is attached to. The stored activity is
 * never read by onClick.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final TXZKeyLoginActivity activity;
	
	DismissDialogListener(TXZKeyLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
