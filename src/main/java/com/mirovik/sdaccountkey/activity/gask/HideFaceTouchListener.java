/*
 * Hides QuestionPub's emotion panel and resets the emotion button icon whenever the watched view
 * is touched.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.MotionEvent;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

class HideFaceTouchListener implements View.OnTouchListener {
    HideFaceTouchListener(QuestionPub questionPub) {
        this.questionPub = questionPub;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        questionPub.emoLayout.setVisibility(View.GONE);
        questionPub.emoButton.setImageResource(R.drawable.gask_icon_facex);
        // Returns false so the touch is not consumed and the view still handles it normally.
        return false;
    }

    final QuestionPub questionPub;
}
