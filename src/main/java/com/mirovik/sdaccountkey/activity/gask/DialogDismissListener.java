/*
 * Click listener that hides the MessageDetail dialog reached through a reply callback;
 * ReplyResultCallback passes it as the button of its one-button dialog.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;
import android.view.View.OnClickListener;

class DialogDismissListener implements OnClickListener {
	final ReplyResultCallback replyCallback;

	DialogDismissListener(ReplyResultCallback replyCallback) {
		this.replyCallback = replyCallback;
	}

	@Override
	public void onClick(View v) {
		replyCallback.detail.hideDialog();
	}
}
