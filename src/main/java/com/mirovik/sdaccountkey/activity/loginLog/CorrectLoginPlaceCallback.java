/*
 * First step of correcting a login's place. On code 0 it marks the record processed with status 1
 * and passes the reply to CorrectLoginPlaceResultCallback. Any other code is toasted as
 * message(code).
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import com.mirovik.sdaccountkey.activity.gask.GaskHelper;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class CorrectLoginPlaceCallback implements ErrorCallback {
    final LoginLogDetailActivity activity;

    CorrectLoginPlaceCallback(LoginLogDetailActivity activity) {
        this.activity = activity;
    }

    @Override // com.mirovik.sdaccountkey.net.ErrorCallback
    public void onError(int resultCode, String resultMsg) {
        if (resultCode == 0) {
            // Status 1 is the value the result callback later writes into the local loginLog, so
            // the two must stay the same.
            this.activity.logService.setRecordProcessed(this.activity.loginLog.getLogId(), 1, new CorrectLoginPlaceResultCallback(this));
        } else {
            GaskHelper.showShortToast(this.activity, resultMsg + "(" + resultCode + ")");
        }
    }
}
