/*
 * Click handler whose only effect is closing the settings screen's open dialog through
 * hideDialogNow.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener
{

    final TXZSettingsActivity activity;

    DialogDismissClickListener(TXZSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideDialogNow();
    }
}
