/*
 * Selects the "add existing" option on TXZNoAccountActivity. It sets the two choice flags to
 * opposite values and moves the chosen marker to this row, and NextClickListener later reads those
 * flags.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

/**
 * 添加密保
 * 
 */
class AddAccountClickListener implements View.OnClickListener {
	final TXZNoAccountActivity activity;

	AddAccountClickListener(TXZNoAccountActivity actv) {
		activity = actv;
	}

	@Override
	public void onClick(View v) {
		activity.addAccountChosen = true;
		activity.newAccountChosen = false;
		activity.addAccountIcon.setBackgroundResource(R.drawable.v5_chosen);
		activity.newAccountIcon.setBackgroundDrawable(null);
	}
}
