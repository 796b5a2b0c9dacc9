/*
 * Last step of the correct-place chain. It reaches the activity through the
 * CorrectLoginPlaceCallback that created it. On code 0 it updates the record and the detail
 * screen, and on any other code it toasts message(code).
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import com.mirovik.sdaccountkey.activity.gask.GaskHelper;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class CorrectLoginPlaceResultCallback implements ErrorCallback {
    final CorrectLoginPlaceCallback callback;

    CorrectLoginPlaceResultCallback(CorrectLoginPlaceCallback callback) {
        this.callback = callback;
    }

    @Override // com.mirovik.sdaccountkey.net.ErrorCallback
    public void onError(int resultCode, String resultMsg) {
        if (resultCode == 0) {
            // This mirrors the status 1 sent to setRecordProcessed; the location text gains a
            // marker that the place was corrected, and the notice and tip texts are cleared.
            this.callback.activity.loginLog.setStatus(1);
            this.callback.activity.noticeText.setText("");
            this.callback.activity.tipText.setText("");
            this.callback.activity.locationText.setText(this.callback.activity.loginLog.getLocation() + "（已纠正）");
            return;
        }
        GaskHelper.showShortToast(this.callback.activity, resultMsg + "(" + resultCode + ")");
    }
}
