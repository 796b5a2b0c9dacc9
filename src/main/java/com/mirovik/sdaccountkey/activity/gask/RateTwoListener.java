/*
 * Picks two stars from the popup menu: closes the menu, sets the rating bar to 2 and updates the
 * rating text to match.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class RateTwoListener implements View.OnClickListener {

    final QuestionPub pub;

    RateTwoListener(QuestionPub pub) {
        this.pub = pub;
    }

    @Override
    public void onClick(View view) {
        pub.hideBottomButtonPopupMenu();
        pub.ratingBar.setRating(2.0f);
        pub.updateRatingText(2.0f);
    }
}
