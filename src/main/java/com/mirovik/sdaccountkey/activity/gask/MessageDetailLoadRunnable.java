/*
 * Runnable that reloads replies in mode 6 for the current user, reading the game number from the
 * static currentPost, not from detailPost.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.gamelist.GameConfig;

class MessageDetailLoadRunnable implements Runnable {
	final MessageDetail detail;

	MessageDetailLoadRunnable(MessageDetail detail) {
		this.detail = detail;
	}

	@Override
	public void run() {
		detail.refreshReplies(detail.questionId, 6,
				GameConfig.getUserId(), MessageDetail.currentPost
						.getGameNo(), false);
	}
}
