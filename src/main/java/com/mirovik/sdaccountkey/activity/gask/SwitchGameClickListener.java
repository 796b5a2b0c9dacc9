/*
 * Opens the game list from the question page so the user can pick another game. It logs an
 * analytics event first and tags the intent with a from extra.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.Intent;
import android.view.View;

import com.mirovik.sdaccountkey.AkApplication;

class SwitchGameClickListener implements View.OnClickListener {
    SwitchGameClickListener(QuestionPub questionPub) {
        this.questionPub = questionPub;
    }

    @Override
    public void onClick(View v) {
        // The analytics event is sent before navigating, on every tap.
        AkApplication.getAccountStore().sendEvent("\u6211\u8981\u63d0\u95ee\u9875", "\u5207\u6362\u6e38\u620f");
        Intent intent = new Intent();
        intent.setClass(questionPub, GaskGameList_.class);
        intent.putExtra("from", "gask_pub");
        // An existing instance is brought forward and the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        questionPub.startActivity(intent);
    }

    final QuestionPub questionPub;
}
