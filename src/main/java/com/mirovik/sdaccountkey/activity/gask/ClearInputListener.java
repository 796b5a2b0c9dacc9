/*
 * Clears the question text box and resets the word-count label to 25 when the box holds text.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;

class ClearInputListener implements View.OnClickListener {

    final QuestionPub pub;

    ClearInputListener(QuestionPub pub) {
        this.pub = pub;
    }

    @Override
    public void onClick(View view) {
        // Blank text is left alone, so the label is only reset together with a real clearing.
        if (!GameDateFormatter.isBlank(pub.contentEdit.getText().toString())) {
            pub.contentEdit.setText("");
            pub.wordCountView.setText("25");
        }
    }
}
