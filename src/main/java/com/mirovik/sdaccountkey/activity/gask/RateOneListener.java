/*
 * Picks one star from the popup menu: closes the menu, sets the rating bar to 1 and updates the
 * rating text to match.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class RateOneListener implements View.OnClickListener {

    final QuestionPub pub;

    RateOneListener(QuestionPub pub) {
        this.pub = pub;
    }

    @Override
    public void onClick(View view) {
        pub.hideBottomButtonPopupMenu();
        pub.ratingBar.setRating(1.0f);
        pub.updateRatingText(1.0f);
    }
}
