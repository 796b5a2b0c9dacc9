/*
 * Click handler that opens the full privacy agreement on top of TXZFirstActivity without finishing
 * it, so back returns to the consent page.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.view.View;

import com.mirovik.sdaccountkey.activity.setting.TXZPrivaceActivity_;

/**
 * 详细隐私协议
 *
 */
class PrivacyOpenClickListener implements View.OnClickListener {
	final TXZFirstActivity activity;

	PrivacyOpenClickListener(TXZFirstActivity actv) {
		activity = actv;
	}

	@Override
	public void onClick(View v) {
		TXZPrivaceActivity_.createIntent(activity).start();
	}
}
