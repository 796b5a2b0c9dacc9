/*
 * Positive-button handler for the offline dialog. It dismisses the dialog and opens the system
 * wireless settings from TXZFirstActivity with request code 0, so the first screen stays beneath
 * and the user returns to it.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 设置网络
 *
 */
class WirelessSettingsListener implements DialogInterface.OnClickListener {
	final FirstAgreeClickListener agreeListener;

	WirelessSettingsListener(FirstAgreeClickListener listener) {
		agreeListener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		agreeListener.activity.startActivityForResult(
				new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS), 0);
	}
}
