/*
 * Dismiss listener for the shared SIM-picker popup, which routes every close back through
 * SmsVerifyHelper.dismissDialog.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.widget.PopupWindow;

/**
 * 对话框关闭事件
 *
 */
final class DialogDismissListener implements PopupWindow.OnDismissListener {
	@Override
	public void onDismiss() {
		SmsVerifyHelper.dismissDialog();
	}
}
