/*
 * Applies the loaded account security detail to the security details screen. It updates the
 * account status against the lock list, sets Constants.isFirstLaunch, and refreshes the list
 * adapter and the buttons.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.settings.Constants;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.ObjectCallback;

class SecurityDetailCallback implements ObjectCallback {

    final TXZAccountSecurityDetailsActivity activity;

    SecurityDetailCallback(TXZAccountSecurityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int errorCode, String errorDetail, Object data) {
        onDetailLoaded(errorCode, errorDetail, (GameDownloadInfo) data);
    }

    public void onDetailLoaded(int errorCode, String errorDetail, GameDownloadInfo result) {
        activity.hideProgressDialog();
        // The progress dialog is closed first, so an error or a null result leaves the screen as
        // it was, with only the dialog gone.
        if (0 != errorCode || null == result) {
            return;
        }

        activity.updateAccountStatus(result, activity.switchAccountLockList);
        Constants.isFirstLaunch = true;
        // updateAccountStatus runs before notifyDataSetChanged, so the refresh reflects its
        // changes.
        activity.lockListAdapter.notifyDataSetChanged();
        activity.updateButtons();
    }
}
