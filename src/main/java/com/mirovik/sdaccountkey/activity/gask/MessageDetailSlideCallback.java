/*
 * Slide callback for MessageDetail's touch layout; the arrow icon switches between the up and down
 * images to follow the open and closed state.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.util.view.TouchLinearLayout.SlideCallback;

class MessageDetailSlideCallback implements SlideCallback {
	final MessageDetail detail;

	MessageDetailSlideCallback(MessageDetail detail) {
		this.detail = detail;
	}

	@Override
	public void before() {
		if (detail.commentEditText.hasFocus()) {
			detail.commentEditText.clearFocus();
		} else if (detail.emoLayout.isShown()) {
			detail.emoLayout.setVisibility(View.GONE);
			detail.emoButton.setImageResource(R.drawable.gask_icon_facex);
		}
	}

	@Override
	public void onClose() {
		detail.subArrow.setImageResource(R.drawable.txz_flag_down);
	}

	@Override
	public void onOpen() {
		detail.subArrow.setImageResource(R.drawable.txz_flag_up);
	}
}
