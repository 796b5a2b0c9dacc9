/*
 * Holds the icon view of one emotion grid cell and is stored as the cell's tag, so EmotionAdapter
 * can redraw a recycled cell without looking up the view again.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.widget.ImageView;

class EmotionViewHolder {
    EmotionViewHolder(QuestionPub questionPub) {
        this.questionPub = questionPub;
    }

    ImageView icon;
    final QuestionPub questionPub;
}
