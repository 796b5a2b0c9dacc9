/*
 * Dismissing the intro stores gask_seen_intro as 1 in preferences and hides the dialog; if a tip
 * view exists, it is then shown and its hide timer is started.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.mirovik.sdaccountkey.settings.PrefUtils;

class IntroDismissListener
        implements android.view.View.OnClickListener {

    final GaskMainActivity activity;

    IntroDismissListener(final GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PrefUtils.putInt("gask_seen_intro", 1, null);
        activity.hideDialog();
        if (activity.tipView != null) {
            activity.tipView.setVisibility(View.VISIBLE);
            activity.startTipTimer();
        }
    }

}
