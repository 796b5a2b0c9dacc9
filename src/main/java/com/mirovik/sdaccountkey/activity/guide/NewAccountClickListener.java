/*
 * Mirror of AddAccountClickListener for the "open new" option. It sets newAccountChosen, clears
 * the other flag and moves the chosen marker, so exactly one row looks selected.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

/**
 * 开启新密保
 * 
 */
class NewAccountClickListener implements View.OnClickListener {
	final TXZNoAccountActivity activity;

	NewAccountClickListener(TXZNoAccountActivity actv) {
		activity = actv;
	}

	@Override
	public void onClick(View v) {
		activity.newAccountChosen = true;
		activity.addAccountChosen = false;
		activity.newAccountIcon.setBackgroundResource(R.drawable.v5_chosen);
		activity.addAccountIcon.setBackgroundDrawable(null);
	}
}
