/*
 * Confirm button of the verification-failed hint. It uses the host and callback of the enclosing
 * MobileLoginSmsCallback, hides the dialog and reports (false, false).
 */
package com.mirovik.sdaccountkey.activity.common;

import android.view.View;

/**
 * 验证失败提示的确认事件
 *
 */
class RetryClickListener implements android.view.View.OnClickListener {
	final MobileLoginSmsCallback outer;

	RetryClickListener(MobileLoginSmsCallback outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		outer.dialogHost.hideDialogNow();
		outer.callback.onAction(false, false);
	}
}
