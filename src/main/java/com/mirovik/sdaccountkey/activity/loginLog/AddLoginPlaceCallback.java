/*
 * Handles the reply to adding a login's location as an allowed place: on code 0 it toasts a
 * confirmation naming the location from the activity's loginLog, and on any other code it toasts
 * the server message followed by the code in parentheses.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import com.mirovik.sdaccountkey.activity.gask.GaskHelper;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class AddLoginPlaceCallback implements ErrorCallback {
    final LoginLogDetailActivity activity;

    AddLoginPlaceCallback(LoginLogDetailActivity activity) {
        this.activity = activity;
    }

    @Override // com.mirovik.sdaccountkey.net.ErrorCallback
    public void onError(int resultCode, String resultMsg) {
        if (resultCode == 0) {
            GaskHelper.showShortToast(this.activity, "你已添加 \"" + this.activity.loginLog.getLocation() + "\" 为允许登录地");
        } else {
            GaskHelper.showShortToast(this.activity, resultMsg + "(" + resultCode + ")");
        }
    }
}
