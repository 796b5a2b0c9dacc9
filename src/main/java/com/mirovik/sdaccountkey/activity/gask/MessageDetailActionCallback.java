/*
 * Adoption listener for the detail screen: when an answer is adopted, it asks MessageDetail to
 * schedule a scroll to the bottom.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.activity.gask.adapter.OnAdoptedListener;

class MessageDetailActionCallback implements OnAdoptedListener {
	final MessageDetail messageDetail;

	MessageDetailActionCallback(MessageDetail messageDetail) {
		this.messageDetail = messageDetail;
	}

	@Override
	public void onAdopted() {
		messageDetail.scheduleScrollToBottom();
	}
}
