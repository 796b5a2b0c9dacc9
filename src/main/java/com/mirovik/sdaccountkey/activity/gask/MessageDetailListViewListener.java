/*
 * Refresh and load-more listener for MessageDetail's list. Both call requestReplies: refresh with
 * mode 12 and argument 1, load-more with mode 3 and argument 0.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.quararex.whq.android.view.xlistview.XListView.IXListViewListener;

class MessageDetailListViewListener implements IXListViewListener {
	final MessageDetail detail;

	MessageDetailListViewListener(MessageDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onLoadMore() {
		// Load-more needs at least one reply and pendingCount equal to 1, and it sets tag 2 before
		// requesting.
		if (detail.replies.size() == 0) {
			return;
		}
		if (detail.pendingCount == 1) {
			detail.listView.setTag(2);
			detail.requestReplies(detail.questionId, 3,
					detail.detailPost.getGameNo(), 0, detail.onlyAdoption);
		}
	}

	@Override
	public void onRefresh() {
		detail.requestReplies(detail.questionId, 12,
				detail.detailPost.getGameNo(), 1, detail.onlyAdoption);
	}
}
