/*
 * Click handler that closes the bottom popup menu first, then creates a fresh ShareHelper for the
 * activity and starts sharing.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

import com.mirovik.sdaccountkey.share.ShareHelper;

class FuncMenuActionClickListener implements android.view.View.OnClickListener {

    final BaseActivity activity;

    FuncMenuActionClickListener(BaseActivity basefuncactivity)
    {
        activity = basefuncactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideBottomButtonPopupMenu();
        (new ShareHelper(activity)).share();
    }
}
