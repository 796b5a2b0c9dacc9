/*
 * Key listener for the question list's search field: the back key only clears the field's focus
 * and is reported as consumed, so it goes no further.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

class BackKeyListener implements OnKeyListener {
	final GaskQuestionList questionList;

	BackKeyListener(GaskQuestionList questionList) {
		this.questionList = questionList;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		Log.d("setOnKeyListener", keyCode + "");
		// The event action is not checked, so both the down and up events of the back key are
		// consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			questionList.searchInput.clearFocus();
			return true;
		}
		return false;
	}
}
