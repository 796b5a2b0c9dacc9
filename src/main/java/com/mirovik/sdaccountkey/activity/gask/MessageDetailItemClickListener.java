/*
 * Item-click listener for MessageDetail's list; its only effect is to clear focus from the comment
 * box.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class MessageDetailItemClickListener implements OnItemClickListener {
	final MessageDetail detail;

	MessageDetailItemClickListener(MessageDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Focus is cleared before the position check, so a tap on position 0 also takes it from
		// the comment box.
		detail.commentEditText.clearFocus();
		if (position == 0) {
			return;
		}
		switch (view.getId()) {
		default:
			break;
		}
	}

}
