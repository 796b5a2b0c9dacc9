/*
 * Dialog-button handler on the splash screen that hides the dialog, then moves straight on to the
 * next screen.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.view.View;

/**
 * 隐藏对话框
 * 
 */
class SplashDismissClickListener implements View.OnClickListener {
	final AkSplashActivity activity;

	SplashDismissClickListener(AkSplashActivity actv) {
		activity = actv;
	}

	@Override
	public void onClick(View v) {
		activity.hideDialog();
		// 直接进入后面界面
		activity.enterMain();
	}
}
