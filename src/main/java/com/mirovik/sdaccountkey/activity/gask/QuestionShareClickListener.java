/*
 * On click, calls GaskHelper.openQuestionPub with the clicked view's context, the activity's
 * extraText and the static searchKeyword of GaskQuestionList.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class QuestionShareClickListener implements
        android.view.View.OnClickListener {

    final GaskQuestionList activity;

    QuestionShareClickListener(GaskQuestionList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GaskHelper.openQuestionPub(view.getContext(), activity.extraText,
                GaskQuestionList.searchKeyword);
    }
}
