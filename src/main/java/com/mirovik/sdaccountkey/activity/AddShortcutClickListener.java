/*
 * Click handler that closes the activity's bottom popup menu and then asks the activity to add a
 * home-screen shortcut built from the ShareInfo's name, pid, account type, URL and icon URL.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

import com.mirovik.sdaccountkey.model.ShareInfo;

class AddShortcutClickListener implements android.view.View.OnClickListener {

    final BaseWebviewActivity activity;
    final ShareInfo shareInfo;

    AddShortcutClickListener(BaseWebviewActivity baseWebviewActivity, ShareInfo shareinfo)
    {
        activity = baseWebviewActivity;
        shareInfo = shareinfo;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideBottomButtonPopupMenu();
        // The ShareInfo getters are read at click time, so the shortcut uses the values the object
        // holds when clicked.
        activity.addShortcut(shareInfo.getName(), shareInfo.getPid(), shareInfo.getAccountType(), shareInfo.getUrl(), shareInfo.getIconUrl());
    }
}
