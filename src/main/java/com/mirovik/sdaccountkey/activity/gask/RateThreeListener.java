/*
 * Picks three stars from the popup menu: closes the menu, sets the rating bar to 3 and updates the
 * rating text to match.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class RateThreeListener implements View.OnClickListener {

    final QuestionPub pub;

    RateThreeListener(QuestionPub pub) {
        this.pub = pub;
    }

    @Override
    public void onClick(View view) {
        pub.hideBottomButtonPopupMenu();
        pub.ratingBar.setRating(3.0f);
        pub.updateRatingText(3.0f);
    }
}
