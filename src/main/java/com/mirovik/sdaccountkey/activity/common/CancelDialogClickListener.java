/*
 * Click handler that closes the shared SIM-picker popup through SmsVerifyHelper.dismissDialog.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.view.View;

/**
 * 取消对话框
 *
 */
final class CancelDialogClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		SmsVerifyHelper.dismissDialog();
	}
}
