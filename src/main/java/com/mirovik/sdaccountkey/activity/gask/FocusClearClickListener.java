/*
 * Clears focus from the question text field and then toggles QuestionPub's emotion panel for the
 * tapped view.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class FocusClearClickListener implements View.OnClickListener {
    FocusClearClickListener(QuestionPub questionPub) {
        this.questionPub = questionPub;
    }

    @Override
    public void onClick(final View v) {
        questionPub.contentEdit.clearFocus();
        questionPub.toggleEmojiPanel(v);
    }

    final QuestionPub questionPub;
}
