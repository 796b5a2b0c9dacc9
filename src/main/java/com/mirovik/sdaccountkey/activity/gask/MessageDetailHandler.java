/*
 * Handler whose message with what 0 makes MessageDetail refresh its countdown; other what values
 * are ignored.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.os.Handler;
import android.os.Message;

class MessageDetailHandler extends Handler {
	final MessageDetail detail;

	MessageDetailHandler(MessageDetail detail) {
		this.detail = detail;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			detail.refreshCountdown();
			break;
		}
	}
}
