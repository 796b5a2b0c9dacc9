/*
 * Dialog button handler that dismisses the dialog and then opens a system settings screen chosen
 * by platform level.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

class OpenSettingsListener implements DialogInterface.OnClickListener {

	final TXZKeyLoginActivity activity;
	
	OpenSettingsListener(TXZKeyLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// GINGERBREAD_MR1 is API 10, so API 11 and above open the general settings screen, and API
		// 10 and below open wireless settings.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			activity.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
		} else {
			activity.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
		}
	}

}
