/*
 * Negative-button handler for the network-settings dialog built in FirstAgreeClickListener. It
 * only dismisses the dialog, so the user stays on the first screen.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.DialogInterface;

/**
 * 取消
 *
 */
class DialogCancelListener implements DialogInterface.OnClickListener {
	final FirstAgreeClickListener agreeListener;

	DialogCancelListener(FirstAgreeClickListener listener) {
		agreeListener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
