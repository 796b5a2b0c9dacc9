/*
 * Collects user feedback: a tap on the action bar's right button validates the text and, when it
 * passes, posts it with the stored phone number and user-agent tag through BaseApiClient, with
 * FeedbackResultCallback receiving the outcome. feedbackEdit must be bound before any click
 * reaches validateAndSubmit.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.mirovik.sdaccountkey.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;

import java.util.HashMap;
import java.util.Map;

public class TXZFeedBack extends BaseActivity {

	private static final String TAG = TXZFeedBack.class.getSimpleName();

	protected EditText feedbackEdit;

	protected void initActionBar() {
		initBackOfActionBar();
		initConfirmOfActionBar();
		initTitleOfActionBar("反馈");
	}

	/* (non-Javadoc)
	 * @see com.mirovik.sdaccountkey.activity.BaseActivity#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_rightbtn:
			validateAndSubmit();
			break;

		default:
			break;
		}
	}

	private void validateAndSubmit() {
		Editable editable = feedbackEdit.getEditableText();
		String feedback = editable.toString();
		// Length counts UTF-16 characters: empty text and anything over 140 each get their own
		// one-button dialog, so 140 characters pass and 141 do not.
		if (feedback.length() <= 0) {
			showOneBtnDialog(getString(R.string.bind_ok_tips_title),
					"还是说点啥吧，亲");
		} else if (feedback.length() > 140) {
			showOneBtnDialog(
					getString(R.string.bind_ok_tips_title),
					"反馈内容请保持140字以内，谢谢");
		} else {
			submitFeedback(feedback);
		}
	}

	private void submitFeedback(String feedback) {
		showDialogLoading(getString(R.string.common_progress_submit));
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", LoginManager.getStoredPhoneNumber());
		params.put("v", CommonUtils.getUserAgentTag());
		// Angle brackets become full-width 《》, backslashes become spaces and slashes become
		// full-width ／, so "a<b>/c" is sent as "a《b》／c".
		params.put("feedback", feedback != null ? feedback.replaceAll("\\>",
				"》").replaceAll("\\<", "《").replaceAll("\\\\", " ").replaceAll(
				"\\/", "／") : feedback);
		BaseApiClient baseApiClient = new BaseApiClient(this);
		baseApiClient.postWithObjectCallback(
				"http://api.app.example/fk/yaoshi/mobile/recommand",
				936, params,
				new FeedbackResultCallback(this));
	}

}
