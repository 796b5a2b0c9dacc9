/*
 * Confirm-button handler for the download-error dialog. It reaches the splash activity through the
 * owning download listener, hides the dialog at once, then continues to the main flow.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.view.View;

/**
 * 点击确认，隐藏对话框并进入后续界面
 *
 */
class DownloadErrorClickListener implements View.OnClickListener {
	final UpdateDownloadClickListener downloadListener;

	DownloadErrorClickListener(UpdateDownloadClickListener listener) {
		downloadListener = listener;
	}

	@Override
	public void onClick(View v) {
		downloadListener.activity.hideDialogNow();
		downloadListener.activity.enterMain();
	}
}
