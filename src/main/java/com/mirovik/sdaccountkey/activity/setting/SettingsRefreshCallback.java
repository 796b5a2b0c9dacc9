/*
 * Push-settings result handler that ignores errcode and errDesc. After hiding the progress dialog
 * it always displays the received pushMsg and pushLogin, even after a failed call.
 */
package com.mirovik.sdaccountkey.activity.setting;

import com.mirovik.sdaccountkey.b.g.account.TypeWhiteCallback;

class SettingsRefreshCallback implements TypeWhiteCallback {
    final TXZSettingsActivity activity;

    SettingsRefreshCallback(TXZSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errcode, String errDesc, boolean pushMsg,
                         boolean pushLogin) {
        activity.hideProgressDialog();

        activity.displayPushStatus(pushMsg, pushLogin);
    }
}
