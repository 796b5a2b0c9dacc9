/*
 * Runnable form of the shortcut request: when run, it passes the ShareInfo's name, pid, account
 * type, URL and icon URL to the activity's addShortcut, and leaves the popup menu alone.
 */
package com.mirovik.sdaccountkey.activity;

import com.mirovik.sdaccountkey.model.ShareInfo;

class AddShortcutRunnable implements Runnable {

    final BaseWebviewActivity activity;
    final ShareInfo shareInfo;

    AddShortcutRunnable(BaseWebviewActivity baseWebviewActivity, ShareInfo shareinfo)
    {
        activity = baseWebviewActivity;
        shareInfo = shareinfo;
    }

    @Override
    public void run()
    {
        activity.addShortcut(shareInfo.getName(), shareInfo.getPid(), shareInfo.getAccountType(), shareInfo.getUrl(), shareInfo.getIconUrl());
    }
}
