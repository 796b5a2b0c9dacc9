/*
 * Click handler whose only job is to close the activity's bottom button popup menu.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class FuncHidePopupClickListener implements android.view.View.OnClickListener {

    final BaseActivity activity;

    FuncHidePopupClickListener(BaseActivity basefuncactivity)
    {
        activity = basefuncactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideBottomButtonPopupMenu();
    }
}
