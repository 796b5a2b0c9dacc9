/*
 * When the slide button is slid open, marks the activity active and, unless it is already
 * finishing, shows a submit progress dialog and sends a confirming login request for the
 * activity's ticket.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.util.view.SlidButton;

class SlideOpenListener implements SlidButton.onSlipListener {
	SlideOpenListener(PushSlideMobileAccountLogin greatestParameterInitializer) {
		this.login = greatestParameterInitializer;
	}

	private final PushSlideMobileAccountLogin login;

	public void open() {
		// Set even when the activity is finishing and no request is sent.
		this.login.isActive = true;
		if (!this.login.isFinishing()) {
			this.login.showDialogLoading(this.login.getString(R.string.common_progress_submit));
			this.login.confirmLogin(this.login, this.login.ticket, true);
		}
	}
}
