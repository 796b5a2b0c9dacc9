/*
 * Reloads the lock list after a request completes and ignores both the error code and the detail,
 * so a failure also triggers a reload.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import com.mirovik.sdaccountkey.net.ErrorCallback;

class RefreshErrorCallback implements ErrorCallback {

    final TXZAccountSecurityDetailsActivity activity;

    RefreshErrorCallback(TXZAccountSecurityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorDetail) {
        activity.loadLockList();
    }
}
