/*
 * Click handler for a question image. When tryAcquireRefresh allows it, the handler shows a hint
 * toast, calls replyApi.handleLoginInvalid with the question id and logs two analytics events. The
 * full-screen image is not shown.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.community.Question;

class UnsolvedImageClickListener implements OnClickListener {
	final MessageDetail detail;
	final Question question;

	UnsolvedImageClickListener(MessageDetail detail, Question question) {
		this.detail = detail;
		this.question = question;
	}

	@Override
	public void onClick(View v) {
		// A false result from tryAcquireRefresh skips the toast, the API call and both events.
		if (detail.tryAcquireRefresh()) {
			AkApplication.getAccountStore().sendEvent("G问详情页", "尝试全屏查看福利照-未解决");
			Toast.makeText(detail, R.string.gask_image_no_adopted_hint,
					Toast.LENGTH_SHORT).show();
			detail.replyApi.handleLoginInvalid(question.getId());
			AkApplication.getAccountStore().sendEvent("G问", "福利照相关统计",
					"未解决时福利照点击次数");
		}
	}
}
