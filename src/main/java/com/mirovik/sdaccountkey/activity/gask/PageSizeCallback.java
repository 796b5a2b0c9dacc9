/*
 * Forwards the question and solution counts to the main activity for display when the response
 * code is 0; any other code leaves the shown counts unchanged.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.ask.QuestionCountListener;

class PageSizeCallback implements QuestionCountListener {

    final GaskMainActivity activity;

    PageSizeCallback(GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCount(int rCode, String rMsg, int questionSize,
                        int solutionSize) {
        if (rCode == 0) {
            activity.showQuestionCounts(questionSize, solutionSize);
        }
    }
}
