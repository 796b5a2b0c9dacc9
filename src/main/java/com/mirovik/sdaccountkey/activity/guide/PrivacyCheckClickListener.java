/*
 * Toggles the privacy-consent flag that FirstAgreeClickListener reads, and swaps the checkbox
 * image to match.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

/**
 * 点击同意/不同意协议复选框
 *
 */
class PrivacyCheckClickListener implements View.OnClickListener {
	final TXZFirstActivity activity;

	PrivacyCheckClickListener(TXZFirstActivity actv) {
		activity = actv;
	}

	@Override
	public void onClick(View v) {
		// Each click flips the flag, so two clicks return to the starting state. The image is
		// chosen from the new value, so it always matches the flag.
		final boolean wasAccepted = activity.privacyAccepted;
		activity.privacyAccepted = !wasAccepted;
		if (activity.privacyAccepted) {
			activity.privacyCheckbox.setImageResource(R.drawable.txz_check_1_on);
		} else {
			activity.privacyCheckbox.setImageResource(R.drawable.txz_check_1);
		}
	}
}
