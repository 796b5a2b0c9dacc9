/*
 * Deferred setup for MessageDetail that initialises the touch layout with the slide callback and
 * the negation of alreadyShown.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.widget.RelativeLayout;

class MessageDetailLayoutRunnable implements Runnable {
	final MessageDetail detail;
	final RelativeLayout layout;

	MessageDetailLayoutRunnable(MessageDetail detail, RelativeLayout layout) {
		this.detail = detail;
		this.layout = layout;
	}

	@Override
	public void run() {
		detail.touchLayout.init(layout, detail.slideCallback,
				!detail.alreadyShown);
		// 是否直接弹出软键盘
		if (detail.showInputKey) {
			detail.commentEditText.requestFocus();
			// Reset so that focus is requested only on the first run after showInputKey was set.
			detail.showInputKey = false;
		}
	}
}
