/*
 * "Continue previous operation" button of the verification-success dialog. It hides the host
 * dialog and reports (true, true), where SkipSmsClickListener reports (true, false) for the same
 * dialog.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.view.View;

import com.mirovik.sdaccountkey.activity.DialogController;

/**
 * 验证成功后继续之前操作
 *
 */
final class ConfirmSmsClickListener implements View.OnClickListener {
	final DialogController dialogHost;
	final DialogActionCallback callback;

	ConfirmSmsClickListener(DialogController dialogHost, DialogActionCallback callback) {
		this.dialogHost = dialogHost;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		dialogHost.hideDialogNow();
		callback.onAction(true, true);
	}
}
