/*
 * A click handler that only closes the HTML container activity's dialog and leaves the activity
 * open.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.view.View;

class HideDialogClickListener implements View.OnClickListener {

    HideDialogClickListener(CommonHtmlContainerActivity activity) { this.activity = activity; }
    final CommonHtmlContainerActivity activity;

    public void onClick(View view) { activity.hideDialog(); }
}
