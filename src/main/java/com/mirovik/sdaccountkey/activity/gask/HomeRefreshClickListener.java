/*
 * Click handler that hands off to the main activity's refreshHome; apart from the activity
 * reference it holds no state.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class HomeRefreshClickListener
        implements android.view.View.OnClickListener {

    final GaskMainActivity activity;

    HomeRefreshClickListener(final GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.refreshHome();
    }
}
