/*
 * Click handler that opens the main home screen from TXZExistAccountActivity.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Intent;
import android.view.View;

import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;

/**
 * 进入主界面
 * 
 */
class ExistAccountMainClickListener implements View.OnClickListener {
	final TXZExistAccountActivity activity;

	ExistAccountMainClickListener(TXZExistAccountActivity actv) {
		activity = actv;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, TXZMainActivity_.class);
		activity.startActivity(intent);
		// Finishing the guide screen removes it from the back stack, so pressing back on the main
		// screen does not return here.
		activity.finish();
	}
}
