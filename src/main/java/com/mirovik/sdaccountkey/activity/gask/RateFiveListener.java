/*
 * Picks five stars from the popup menu: closes the menu, sets the rating bar to 5 and updates the
 * rating text to match.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class RateFiveListener implements View.OnClickListener {
    final QuestionPub pub;
    RateFiveListener(QuestionPub pub) {
        this.pub = pub;
    }

    @Override
    public void onClick(View view) {
        pub.hideBottomButtonPopupMenu();
        pub.ratingBar.setRating(5.0f);
        pub.updateRatingText(5.0f);
    }
}
