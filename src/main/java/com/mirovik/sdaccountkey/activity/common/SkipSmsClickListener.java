/*
 * "Cancel" button of the verification-success dialog. It hides the host dialog and reports (true,
 * false): the same first flag as ConfirmSmsClickListener, but false as the second.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.view.View;

import com.mirovik.sdaccountkey.activity.DialogController;

/**
 * 验证成功后取消之前操作
 *
 */
final class SkipSmsClickListener implements View.OnClickListener {
	final DialogController dialogHost;
	final DialogActionCallback callback;

	SkipSmsClickListener(DialogController dialogHost, DialogActionCallback callback) {
		this.dialogHost = dialogHost;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		dialogHost.hideDialogNow();
		callback.onAction(true, false);
	}
}
