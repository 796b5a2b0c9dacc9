/*
 * Editor-action listener for the search field that starts a keyword search on the search action or
 * IME_NULL. Blank text is ignored. One-character text shows a toast. Longer text becomes the
 * static searchKeyword before loadQuestions runs with the current catalog and page.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;

class QuestionListSearchActionListener implements OnEditorActionListener {
	final GaskQuestionList questionList;

	QuestionListSearchActionListener(GaskQuestionList questionList) {
		this.questionList = questionList;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		Log.d("searchInputEditText", actionId + "");
		// IME_NULL also covers Enter from a hardware keyboard.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
			if (GameDateFormatter.isBlank((v.getText().toString()))){
				return true;
			}
			// Length is taken on the raw text, so surrounding spaces count toward it; for example,
			// " a" has length 2.
			if (v.getText().toString().length() == 1) {
				GaskHelper.showShortToast(questionList,questionList.getString(R.string.gask_search_puc_info));
				return true;
			} else {
				GaskQuestionList.searchKeyword = v.getText().toString();
				// Focus leaves the field before loading.
				questionList.searchInput.clearFocus();
				questionList.loadQuestions(questionList.catalog,
						questionList.page, 0, 5);
			}
		}
		// Returning false after a search reports the action as not consumed, so default handling
		// still runs; other action ids reach this line as well.
		return false;
	}
}
