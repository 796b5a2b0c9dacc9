/*
 * OK button of TXZAlertActivity. It hides the activity's dialog, clears login data through
 * LoginManager.clearLoginData(false), opens TXZFirstActivity_ and finishes the alert. The intent
 * is built with the application context but started from the activity.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.content.Intent;
import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.activity.guide.TXZFirstActivity_;

class TxzAlertOkListener implements View.OnClickListener {
	final TXZAlertActivity activity;

	TxzAlertOkListener(TXZAlertActivity alert) {
		this.activity = alert;
	}

	@Override
	public void onClick(View v) {
		activity.hideDialogNow();
		LoginManager.clearLoginData(false);
		Intent intent = new Intent(AkApplication.getInstance(),
				TXZFirstActivity_.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
