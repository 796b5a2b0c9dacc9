/*
 * Click handler that hides the main activity's tip view while it is shown; a click while the tip
 * is already hidden does nothing.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

class BannerHideClickListener
        implements android.view.View.OnClickListener {

    final GaskMainActivity activity;

    BannerHideClickListener(final GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.tipView.isShown()) {
            activity.tipView.setVisibility(View.GONE);
        }
    }

}
