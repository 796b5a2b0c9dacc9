package com.mirovik.sdaccountkey.activity.gask;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many of the 25 characters of a question are left.
 */
class WordCountWatcher implements TextWatcher {

    final QuestionPub pub;

    WordCountWatcher(QuestionPub pub) {
        this.pub = pub;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        pub.wordCountView.setText(String.valueOf(25 - s.length()));
    }
}
