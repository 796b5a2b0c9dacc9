package com.mirovik.sdaccountkey.activity;

import android.view.View;

/**
 * Closes the activity's dialog at once with hideDialogNow.
 */
class FuncHideDialogNowClickListener implements android.view.View.OnClickListener {

    final BaseFuncActivity activity;

    FuncHideDialogNowClickListener(BaseFuncActivity basefuncactivity)
    {
        activity = basefuncactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideDialogNow();
    }
}
