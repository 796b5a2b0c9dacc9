/*
 * Cancel button of the high-security warning dialog. It hides the host dialog, then reports the
 * flag pair (false, false) to the caller's DialogActionCallback, so the protected step is not
 * carried out.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.view.View;

import com.mirovik.sdaccountkey.activity.DialogController;

/**
 * 取消验证
 *
 */
final class CancelVerifyClickListener implements View.OnClickListener {
	final DialogController dialogHost;
	final DialogActionCallback callback;

	CancelVerifyClickListener(DialogController dialogHost, DialogActionCallback callback) {
		this.dialogHost = dialogHost;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		dialogHost.hideDialogNow();
		// This is the same pair RetryClickListener sends, unlike the (true, …) pairs sent after a
		// successful verification.
		callback.onAction(false, false);
	}
}
