/*
 * Close button of CommonHtmlContainerActivity: it hides the activity's dialog and then finishes
 * the activity.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.view.View;

class HtmlCloseClickListener implements View.OnClickListener
{
    final CommonHtmlContainerActivity activity;

    HtmlCloseClickListener(CommonHtmlContainerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideDialog();
        activity.finish();
    }
}
