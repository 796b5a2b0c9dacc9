/*
 * Click handler that closes the activity's dialog at once and optionally finishes the activity.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class FuncDismissAndFinishClickListener implements android.view.View.OnClickListener {

    final BaseActivity activity;
    final boolean finishActivity;

    FuncDismissAndFinishClickListener(BaseActivity basefuncactivity, boolean finishOnClick)
    {
        activity = basefuncactivity;
        finishActivity = finishOnClick;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideDialogNow();
        // With finishOnClick false this acts like FuncDismissDialogClickListener.
        if (finishActivity)
        {
            activity.finish();
        }
    }
}
