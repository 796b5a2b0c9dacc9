/*
 * Click handler that sends every click to the activity's onBack instead of finishing the activity
 * directly.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class FuncBackClickListener implements android.view.View.OnClickListener {

    final BaseActivity activity;

    FuncBackClickListener(BaseActivity basefuncactivity)
    {
        activity = basefuncactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onBack();
    }
}
