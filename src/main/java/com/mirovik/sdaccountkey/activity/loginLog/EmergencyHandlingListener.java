/*
 * Reacts to the emergency request's reply: on code 0 it hides pendingView and shows actionView.
 * Any other code changes no view and shows no message.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.view.View;

import com.mirovik.sdaccountkey.net.ErrorCallback;

class EmergencyHandlingListener implements ErrorCallback {
    final EmergencyHandlingActivity activity;

    EmergencyHandlingListener(EmergencyHandlingActivity activity) {
        this.activity = activity;
    }

    @Override // com.mirovik.sdaccountkey.net.ErrorCallback
    public void onError(int resultCode, String resultMsg) {
        if (resultCode == 0) {
            this.activity.pendingView.setVisibility(View.GONE);
            this.activity.actionView.setVisibility(View.VISIBLE);
        }
    }
}
