/*
 * Last step of the confirm-self-login chain. It reaches the activity through the
 * ConfirmSelfLoginCallback that created it. On code 0 it updates the local record and the detail
 * screen, and on any other code it toasts message(code).
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import com.mirovik.sdaccountkey.activity.gask.GaskHelper;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class ConfirmSelfLoginResultCallback implements ErrorCallback {
    final ConfirmSelfLoginCallback callback;

    ConfirmSelfLoginResultCallback(ConfirmSelfLoginCallback callback) {
        this.callback = callback;
    }

    @Override // com.mirovik.sdaccountkey.net.ErrorCallback
    public void onError(int resultCode, String resultMsg) {
        if (resultCode == 0) {
            // Status 2 matches the value sent to setRecordProcessed, so the local copy agrees with
            // the server without a reload; clearing the notice and tip texts removes the prompt
            // for this login.
            this.callback.activity.loginLog.setStatus(2);
            this.callback.activity.noticeText.setText("");
            this.callback.activity.tipText.setText("");
            this.callback.activity.locationText.setText(this.callback.activity.loginLog.getLocation() + "（已确认为本人登录）");
            return;
        }
        GaskHelper.showShortToast(this.callback.activity, resultMsg + "(" + resultCode + ")");
    }
}
