/*
 * Push-settings result handler with no local fallback. An error shows the error dialog and leaves
 * the switches untouched. Success displays the returned pair.
 */
package com.mirovik.sdaccountkey.activity.setting;

import com.mirovik.sdaccountkey.b.g.account.TypeWhiteCallback;

class SettingsLoadErrorCallback implements TypeWhiteCallback {
    final TXZSettingsActivity activity;

    SettingsLoadErrorCallback(TXZSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errcode, String errDesc, boolean pushMsg,
                         boolean pushLogin) {
        activity.hideProgressDialog();
        if (errcode != 0) {
            activity.showErrMsgDialog(errcode, errDesc, false);
        } else {
            activity.displayPushStatus(pushMsg, pushLogin);
        }
    }
}
