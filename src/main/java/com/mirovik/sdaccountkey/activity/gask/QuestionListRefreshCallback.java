/*
 * List callback that forwards the code, message and list, plus its stored request type, to
 * GaskQuestionList.handleQuestionResult.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

class QuestionListRefreshCallback implements ListCallback {
	final GaskQuestionList questionList;
	final int requestType;

	QuestionListRefreshCallback(GaskQuestionList questionList,
			int requestType) {
		this.questionList = questionList;
		this.requestType = requestType;
	}

	@Override
	public void onResponse(int requestCode, String message,
			List questionList) {
		// The parameter named questionList hides the field, so the field is reached through this.
		this.questionList.handleQuestionResult(requestType, requestCode, message,
				questionList);
	}

}
