/*
 * A click handler that closes the activity's dialog first and then finishes the activity.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    ExitClickListener(CommonNavigationActivity activity) { this.activity = activity; }
    final CommonNavigationActivity activity;

    public void onClick(View view) {
        activity.hideDialog();
        activity.finish();
    }
}
