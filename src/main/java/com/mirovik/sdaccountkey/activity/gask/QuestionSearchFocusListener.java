/*
 * Click handler that empties the question list's search box when isBlank rejects its text, then
 * focuses the box and opens the soft keyboard for it.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;

class QuestionSearchFocusListener implements View.OnClickListener {

    final GaskQuestionList activity;

    QuestionSearchFocusListener(GaskQuestionList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!GameDateFormatter.isBlank(activity.searchInput.getText().toString())) {
            activity.searchInput.setText("");
        }
        activity.searchInput.requestFocus();
        activity.inputMethodManager.showSoftInput(activity.searchInput, 0);
    }
}
