/*
 * Hides the soft keyboard for the tapped view's window and then shows QuestionPub's reward menu.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class HideKeyboardClickListener implements View.OnClickListener {
    HideKeyboardClickListener(QuestionPub questionPub) {
        this.questionPub = questionPub;
    }

    @Override
    public void onClick(View view) {
        questionPub.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        questionPub.showRewardMenu();
    }

    final QuestionPub questionPub;
}
