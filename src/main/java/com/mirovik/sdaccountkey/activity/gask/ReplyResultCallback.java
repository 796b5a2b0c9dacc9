/*
 * Handles the server reply to posting a comment on MessageDetail. On success it logs an event for
 * the kind of reply, stores the returned id and image URLs on the draft Comment, redraws the
 * adapter, and may reload answers or replies. Code -3 shows a one-button dialog, and other codes
 * show a toast. The post button is re-enabled first in every case.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.community.Comment;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.net.ObjectCallback;
import com.mirovik.sdaccountkey.util.view.EmotionParser;

import java.io.File;

class ReplyResultCallback implements ObjectCallback {
	final MessageDetail detail;
	final File imageFile;
	final Comment draft;

	ReplyResultCallback(MessageDetail detail, File imageFile, Comment draft) {
		this.detail = detail;
		this.imageFile = imageFile;
		this.draft = draft;
	}

	@Override
	public void onResponse(int requestCode, String message, Object result) {
		// The result is cast to String and used as the image URL; a non-String result throws
		// ClassCastException.
		onReplyResult(requestCode, message, (String) result);
	}

	public void onReplyResult(int requestCode, String message, String imageUrl) {
		detail.pubCommentButton.setEnabled(true);
		if (requestCode == 0) {
			// An image with blank input text counts as an image reply; otherwise EmotionParser's
			// text type 0, 1 or 2 picks the event, and any other type logs nothing.
			if (imageFile != null
					&& GameDateFormatter.isBlank(detail.inputText)) {
				AkApplication.getAccountStore().sendEvent("G问详情页", "回复——图片");
			} else {
				EmotionParser emotionParser = new EmotionParser(detail);
				switch (emotionParser.getTextType(detail.inputText)) {
				case 0:
					AkApplication.getAccountStore().sendEvent("G问详情页", "回复——文字+表情");
					break;
				case 1:
					AkApplication.getAccountStore().sendEvent("G问详情页", "回复——纯文字");
					break;
				case 2:
					AkApplication.getAccountStore().sendEvent("G问详情页", "回复——纯表情");
					break;
				}
			}
			// message carries the new comment id; non-numeric text throws NumberFormatException,
			// and blank text shows a failure toast.
			if (!GameDateFormatter.isBlank(message)) {
				draft.setId(Integer.parseInt(message));
			} else {
				GaskHelper.showShortToast(detail, "发送失败");
			}
			// One returned URL yields both the big and the small picture URLs of the draft.
			if (!GameDateFormatter.isBlank(imageUrl)) {
				draft.setBigImgUrl(GameDateFormatter.toBigPicUrl(imageUrl));
				draft.setImageUrl(GameDateFormatter.toSmallPicUrl(imageUrl));
			}
			detail.adapter.notifyDataSetChanged();
			// If detailPost has an answer count of 0, replies are reloaded in mode 6 using
			// currentPost's game number.
			if (detail.detailPost.getAnswerCount() == 0) {
				detail.refreshReplies(detail.questionId, 6,
						GameConfig.getUserId(),
						MessageDetail.currentPost.getGameNo(), false);
			}
			// canAppend is set before requestReplies, so later successes skip this mode-2 reload
			// while it stays true.
			if (!detail.canAppend) {
				detail.canAppend = true;
				detail.requestReplies(detail.questionId, 2,
						detail.detailPost.getGameNo(),
						1, detail.onlyAdoption);
			}
		} else if (requestCode == -3) {
			detail.commentEditText.clearFocus();
			String msg = message;
			// A blank server message falls back to a fixed notice.
			if (GameDateFormatter.isBlank(msg)) {
				msg = "您被禁言了";
			}
			detail.showOneBtnDialog("留言失败", msg, new DialogDismissListener(
					this));
		} else {
			GaskHelper.showShortToast(detail, "发送失败:" + message);
		}
	}
}
