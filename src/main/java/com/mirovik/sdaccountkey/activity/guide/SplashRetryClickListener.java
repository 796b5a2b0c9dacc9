/*
 * Button handler on the splash screen that calls hideDialogNow, not hideDialog, then continues to
 * the main flow.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.view.View;

/**
 * 立即隐藏对话框并进入后续界面
 * 
 */
class SplashRetryClickListener implements View.OnClickListener {
	final AkSplashActivity activity;

	SplashRetryClickListener(AkSplashActivity actv) {
		activity = actv;
	}

	@Override
	public void onClick(View v) {
		activity.hideDialogNow();
		activity.enterMain();
	}
}
