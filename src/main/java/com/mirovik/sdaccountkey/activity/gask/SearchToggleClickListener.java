/*
 * Click handler that opens the game list with FLAG_ACTIVITY_CLEAR_TOP, so an instance already in
 * the task is brought forward and the activities above it are closed.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.Intent;
import android.view.View;

class SearchToggleClickListener
        implements android.view.View.OnClickListener {

    final GaskMainActivity activity;

    SearchToggleClickListener(final GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tip is hidden first, and the origin is tagged as gask_home.
        if (activity.tipView.isShown()) {
            activity.tipView.setVisibility(View.GONE);
        }
        ((GaskGameListIntentBuilder) GaskGameList_.intent(activity).flags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP)).withFrom("gask_home")
                .start();
    }

}
