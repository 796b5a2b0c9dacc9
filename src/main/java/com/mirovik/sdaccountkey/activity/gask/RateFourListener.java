/*
 * Picks four stars from the popup menu: closes the menu, sets the rating bar to 4 and updates the
 * rating text to match.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class RateFourListener implements View.OnClickListener {

    final QuestionPub pub;

    RateFourListener(QuestionPub pub) {
        this.pub = pub;
    }

    @Override
    public void onClick(View view) {
        pub.hideBottomButtonPopupMenu();
        pub.ratingBar.setRating(4.0f);
        pub.updateRatingText(4.0f);
    }
}
