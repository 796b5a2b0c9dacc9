/*
 * Click handler for a question image. It logs two analytics events, calls
 * replyApi.handleLoginInvalid with the question id, and then opens the first image URL full
 * screen.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;
import android.view.View.OnClickListener;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;

class ImageViewClickListener implements OnClickListener {
	final MessageDetail detail;
	final Question question;

	ImageViewClickListener(MessageDetail detail, Question question) {
		this.detail = detail;
		this.question = question;
	}

	@Override
	public void onClick(View v) {
		AkApplication.getAccountStore().sendEvent("G问详情页", "全屏查看福利照-已解决");
		detail.replyApi.handleLoginInvalid(question.getId());
		AkApplication.getAccountStore().sendEvent("G问", "福利照相关统计",
				"已解决利照点击次数");
		String imgUrl1 = question.getImageShowUrl1();
		// A blank first URL skips the viewer, so only the events and the API call happen.
		if (!GameDateFormatter.isBlank(imgUrl1)) {
			GaskHelper.showImageByUrl(v.getContext(), imgUrl1);
		}
	}
}
